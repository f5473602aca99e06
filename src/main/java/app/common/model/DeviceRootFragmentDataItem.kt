/*
 * Pairs a string resource id with the action to run for it.
 */
package app.common.model

import androidx.annotation.StringRes

data class DeviceRootFragmentDataItem(@StringRes val textIt: Int, val action: () -> Unit)
