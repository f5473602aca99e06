package history

import android.util.LongSparseArray
import telvetor.auto.core_communication_api.net.model.NetEventType

/**
 * A history event type as the filter shows it: its id, name and whether it may be picked in the
 * filter.
 */
class EventTypeItem(val id: Long, val name: String?, val isSelected: Boolean) {
    companion object {
        /**
         * The types keyed by id.
         */
        @JvmStatic
        fun fromEventTypes(types: List<NetEventType>): LongSparseArray<EventTypeItem> {
            val result = LongSparseArray<EventTypeItem>(types.size)
            for (type in types) {
                result.put(type.id, EventTypeItem(type.id, type.name, type.isEventFilter))
            }
            return result
        }
    }
}
