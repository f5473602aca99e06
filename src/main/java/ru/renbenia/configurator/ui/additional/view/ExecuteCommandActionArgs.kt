/*
 * Packages one command item as a navigation action whose arguments Bundle stores it under the
 * "command_item" key, the same key ExecuteCommandFragmentArgs.fromBundle reads back. Whether the
 * item goes in as Parcelable or Serializable is chosen by checking its class.
 */
package ru.renbenia.configurator.ui.additional.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.renbenia.configurator.R
import ru.renbenia.configurator.ui.additional.viewmodel.ExecuteCommandListModel

class ExecuteCommandActionArgs(
    val commandItem: ExecuteCommandListModel.CommandItem
) : NavDirections {
    override val actionId: Int = R.id.action_execute_command_list_fragment_to_execute_command_fragment

    /**
     * A new Bundle is built on every read of this property.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared class rather than the instance, so every call takes
            // the same branch; Parcelable wins when the class is both.
            if (Parcelable::class.java.isAssignableFrom(
                    ExecuteCommandListModel.CommandItem::class.java
                )
            ) {
                result.putParcelable("command_item", this.commandItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    ExecuteCommandListModel.CommandItem::class.java
                )
            ) {
                result.putSerializable("command_item", this.commandItem as Serializable)
            } else {
                // Reached only if CommandItem is neither Parcelable nor Serializable, in which
                // case every read of arguments fails.
                throw UnsupportedOperationException(
                    "${ExecuteCommandListModel.CommandItem::class.java.name} " +
                            "must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    /**
     * Equality and hash depend on commandItem alone, because actionId is the same for every
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExecuteCommandActionArgs) return false

        if (commandItem != other.commandItem) return false

        return true
    }

    override fun hashCode(): Int {
        return commandItem.hashCode()
    }

    override fun toString(): String {
        return "ActionExecuteCommandListFragmentToExecuteCommandFragment(" +
                "commandItem=$commandItem)"
    }
}
