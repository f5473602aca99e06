/*
 * Holds the command item delivered to the command screen and rebuilds it from a navigation Bundle
 * through fromBundle, which expects the "command_item" entry written by
 * ExecuteCommandActionArgs.arguments. fromBundle fails with an exception, rather than returning a
 * partial object, when the key is missing, the stored value is null or the item's class cannot be
 * stored in a Bundle.
 */
package ru.renbenia.configurator.ui.additional.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.renbenia.configurator.ui.additional.viewmodel.ExecuteCommandListModel

class ExecuteCommandFragmentArgs(
    val commandItem: ExecuteCommandListModel.CommandItem
) : NavArgs {
    /**
     * Two instances are equal when their command items are equal, so this follows CommandItem's
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExecuteCommandFragmentArgs) return false

        if (commandItem != other.commandItem) return false

        return true
    }

    override fun hashCode(): Int {
        return commandItem.hashCode()
    }

    override fun toString(): String {
        return "ExecuteCommandFragmentArgs(commandItem=$commandItem)"
    }

    companion object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExecuteCommandFragmentArgs {
            // The Bundle needs the app's class loader before reading so it can rebuild a parcelled
            // CommandItem of this app's class.
            bundle.classLoader = ExecuteCommandFragmentArgs::class.java.classLoader
            val __commandItem : ExecuteCommandListModel.CommandItem?
            if (bundle.containsKey("command_item")) {
                // As in the action's arguments, the test is on the declared class, and bundle.get
                // returns the stored object whether it went in as Parcelable or Serializable.
                if (Parcelable::class.java.isAssignableFrom(
                        ExecuteCommandListModel.CommandItem::class.java
                    ) ||
                    Serializable::class.java.isAssignableFrom(
                        ExecuteCommandListModel.CommandItem::class.java
                    )
                ) {
                    // The cast is nullable so a null stored under the key reaches the check below
                    // instead of failing inside the cast.
                    __commandItem = bundle.get("command_item") as ExecuteCommandListModel.CommandItem?
                    if (__commandItem == null) {
                        throw IllegalArgumentException("Argument \"command_item\" is marked as" +
                                " non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        "${ExecuteCommandListModel.CommandItem::class.java.name} " +
                                "must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Absence and a null value are separate errors: a missing key fails here, while a
                // key holding null fails above.
                throw IllegalArgumentException("Required argument \"command_item\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ExecuteCommandFragmentArgs(__commandItem)
        }
    }
}
