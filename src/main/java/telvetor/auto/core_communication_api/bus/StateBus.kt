/*
 * Keeps the latest value of each data type per vehicle in BehaviorRelays, and also passes untyped
 * events through one shared PublishRelay. The two-argument acceptData stores an item in the relay
 * for its runtime class and vehicle id, creating that relay on first use. Route messages also
 * rebuild the stored WSRoute track. The typed getters return the same relays, so a subscriber gets
 * the last stored value at once. postNullObjects resets existing relays by pushing newly
 * constructed instances into them.
 */
package telvetor.auto.core_communication_api.bus

import android.util.LongSparseArray
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ConcurrentHashMap
import telvetor.auto.core_communication_api.ws.model.NetWSCmd
import telvetor.auto.core_communication_api.ws.model.NetWSRoute
import telvetor.auto.core_communication_api.ws.model.NetWSState
import telvetor.auto.core_communication_api.ws.model.WSRoute
import com.jakewharton.rxrelay2.BehaviorRelay

class StateBus {

    /**
     * Entries are keyed by class first, then by vehicle id, and are created lazily. Nothing here
     * removes them.
     */
    private val objects = ConcurrentHashMap<Class<*>, LongSparseArray<BehaviorRelay<Any>>>()
    /**
     * This relay keeps no last value, so a late subscriber misses earlier events.
     */
    private val eventBus = PublishRelay.create<Any>()

    fun acceptData(item: Any?) {
        item?.let { eventBus.accept(item) }
    }

    fun <T : Any> acceptData(carId: Long, item: T) {
        // A NetWSRoute is stored under its own class and is also converted into the WSRoute that
        // getRouteObservable exposes.
        if (item is NetWSRoute) {
            item.data?.let { route ->
                val dataObservable = getDataObservable<WSRoute>(carId, WSRoute::class.java)

                // Absolute routes replace the stored track, others are appended to it
                val newPoints = if (route.isIsAbs) {
                    WSRoute(
                        route.type == 1,
                        route.dtStart,
                        route.trackPoints,
                        route.distance,
                        route.coordSrc
                    )
                } else {
                    // For an incremental update, the stored points are copied and the new points
                    // are appended, so 10 stored points plus 3 new ones give a 13-point track. All
                    // other fields come from the new route.
                    val routePoints = dataObservable.value?.points?.toMutableList() ?: mutableListOf()
                    routePoints.addAll(route.trackPoints ?: mutableListOf())
                    WSRoute(
                        route.type == 1,
                        route.dtStart,
                        routePoints,
                        route.distance,
                        route.coordSrc
                    )
                }

                dataObservable.accept(newPoints)
            }
        }
        // The relay is chosen by the item's runtime class, not by T.
        getDataObservable<T>(carId, item.javaClass).accept(item)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getAllDataObservable(classType: Class<T>): Observable<T> {
        // The class must match exactly, so subclasses of classType are dropped.
        return eventBus.filter { e -> e.javaClass == classType }
            .map { t -> t as T }
    }

    fun getCarState(vehicleId: Long): NetWSState? {
        return getDataObservable<NetWSState>(vehicleId, NetWSState::class.java).value
    }

    fun getCarStateObservable(vehicleId: Long): Observable<NetWSState> {
        return getDataObservable(vehicleId, NetWSState::class.java)
    }

    fun getCommandObservable(vehicleId: Long): Observable<NetWSCmd> {
        // Only the command relay gets a default value, NetWSCmd(vehicleId), and only when this
        // call creates the relay.
        return getDataObservable(NetWSCmd::class.java, vehicleId, NetWSCmd(vehicleId))
    }

    fun getRouteObservable(vehicleId: Long): Observable<WSRoute> {
        return getDataObservable(vehicleId, WSRoute::class.java)
    }

    fun <T : Any> getDataObservable(vehicleId: Long, classType: Class<*>): BehaviorRelay<T> {
        // No default is given, so a newly created relay emits nothing until its first accept.
        return getDataObservable(classType, vehicleId, null)
    }

    fun postNullObjects(c: Class<*>?) {
        for ((key, value) in objects) {
            try {
                // A null c resets every class. Otherwise, every class except c is skipped.
                if (c != null && (c != key)) {
                    continue
                }
                // The constructor must take a single long, which receives the vehicle id. A class
                // without one is logged and skipped.
                val constructor = key.getConstructor(Long::class.java)
                val size = value.size()
                for (i in 0 until size) {
                    val carId = value.keyAt(i)
                    val behaviorRelay = value.valueAt(i)
                    try {
                        val newInstance = constructor.newInstance(carId)
                        behaviorRelay?.accept(newInstance)
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    private fun <T : Any> getDataObservable(classType: Class<*>, vehicleId: Long, defaultData: T?): BehaviorRelay<T> {
        // The check-then-put sequence runs under the instance lock, so concurrent first calls for
        // one class or vehicle share a single relay; LongSparseArray itself is not synchronized.
        var objectsLongSparseArray = objects[classType]
        if (objectsLongSparseArray == null) {
            objectsLongSparseArray = LongSparseArray()
            objects[classType] = objectsLongSparseArray
        }
        var objectBehaviorRelay = objectsLongSparseArray[vehicleId]
        if (objectBehaviorRelay == null) {
            objectBehaviorRelay = BehaviorRelay.create()
            objectsLongSparseArray.put(vehicleId, objectBehaviorRelay)
            defaultData?.let { objectBehaviorRelay.accept(it) }
        }

        // The cast is unchecked, so the caller's T must match the stored class.
        return objectBehaviorRelay as BehaviorRelay<T>
    }

}
