/*
 * Wraps one-shot Realm operations on the default instance. Each call opens an instance, does its
 * work and closes it through use. Writes run inside executeTransaction, so a failure rolls back
 * the whole batch. Reads return copies detached with copyFromRealm, so callers can keep them after
 * the instance closes.
 */
package telvetor.auto.core_utils.data

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject

object RealmUtils {
    /**
     * Returns the same list it was given rather than managed objects, so the result can be
     * chained.
     */
    fun <T : RealmObject> realmInsertOrUpdate(list: List<T>): List<T> {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transactionRealm -> transactionRealm.insertOrUpdate(list) }
        }
        return list
    }

    fun <T : RealmModel> realmInsertOrUpdate(obj: T): T {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transactionRealm -> transactionRealm.insertOrUpdate(obj) }
        }
        return obj
    }

    fun realmDeleteObjects(clazz: Class<out RealmModel>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transactionRealm -> transactionRealm.delete(clazz) }
        }
    }

    /**
     * Deletes every object whose field equals id. If none match, nothing is removed.
     */
    fun <T : RealmObject> realmDeleteObjects(clazz: Class<T>, fieldName: String, id: Long) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transactionRealm ->
                transactionRealm.where(clazz).equalTo(fieldName, id).findAll().deleteAllFromRealm()
            }
        }
    }

    fun <T : RealmModel> realmDeleteObjects(clazz: Class<T>, fieldName: String, value: String) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transactionRealm ->
                transactionRealm.where(clazz).equalTo(fieldName, value).findAll().deleteAllFromRealm()
            }
        }
    }

    /**
     * Returns null when no object matches. The copy is made before use closes the instance.
     */
    fun <T : RealmObject> realmCopyObject(clazz: Class<T>, fieldName: String, value: Long): T? {
        Realm.getDefaultInstance().use { realm ->
            return realmCopyObject(
                realm, realm.where(clazz).equalTo(fieldName, value).findFirst()
            )
        }
    }

    fun <T : RealmModel> realmGetList(clazz: Class<T>): List<T> {
        Realm.getDefaultInstance().use { realm ->
            return realm.copyFromRealm(realm.where(clazz).findAll())
        }
    }

    /**
     * A null input passes through as null instead of being copied.
     */
    fun <T : RealmObject> realmCopyObject(realm: Realm, obj: T?): T? {
        var obj: T? = obj
        if (obj != null) {
            obj = realm.copyFromRealm(obj)
        }
        return obj
    }
}
