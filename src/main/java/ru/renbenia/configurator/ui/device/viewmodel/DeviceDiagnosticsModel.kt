/*
 * Declares the contract of a device diagnostics model. Callers start and stop a request, toggle
 * one group by its GroupType, and observe items. items is typed List<Any?>, so consumers must
 * check each element's type against the item classes declared here.
 */
package ru.renbenia.configurator.ui.device.viewmodel

import androidx.lifecycle.LiveData

interface DeviceDiagnosticsModel {
    fun toggleGroupVisibility(groupType: GroupType)

    fun startRequest()
    fun stopRequest()

    enum class GroupType {
        INPUTS,
        INPUT_STATES,
        OUTPUTS,
        OUTPUTS_STATES,
        VALUES,
        MODEM_STATUS
    }

    data class GroupItem(
        val groupType: GroupType,
        val title: String,
        val isExpanded: Boolean
    )

    data class PhysicalItem(
        val title: String,
        val isActive: Boolean
    )

    data class LogicalItem(
        val title: String,
        val isActive: Boolean,
        val highlight: Boolean
    )

    data class ValueItem(
        val title: String,
        val value: String,
        val highlight: Boolean
    )

    val items: LiveData<List<Any?>>
}
