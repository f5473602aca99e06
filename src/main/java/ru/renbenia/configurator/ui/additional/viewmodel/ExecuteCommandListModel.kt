/*
 * Defines CommandItem, a parcelable menu entry holding the command and parameter ids to send plus
 * its icon and title resources.
 */
package ru.renbenia.configurator.ui.additional.viewmodel

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

class ExecuteCommandListModel {
    @Parcelize
    data class CommandItem(
        val commandId: Int,
        val paramId: Int,
        @DrawableRes val iconId: Int,
        @StringRes val titleId: Int
    ): Parcelable

}
