package app.common.model

/**
 * The menu row of the unit tabs: a text resource and the action its tap runs.
 */
typealias TextActionItem = DeviceRootFragmentDataItem
