package ru.renbenia.configurator.ui.outputs.viewmodel

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel.OutputSettings
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel.OutputSettingsItem

@RunWith(RobolectricTestRunner::class)
class OutputSettingsViewModelTest {
    /**
     * Siren (124) starts checked and Horn (123) unchecked; 0x10 is passed through to the result.
     */
    private fun model(isCan: Boolean) = OutputSettingsViewModel(
        SavedStateHandle(
            mapOf(
                "output_settings" to OutputSettings(
                    0x10, isCan,
                    listOf(OutputSettingsItem(124, true, true, "Siren"), OutputSettingsItem(123, false, true, "Horn"))
                )
            )
        )
    )

    @Test
    fun aPlainWireTakesOneFunctionAndReportsTheRowItUnchecked() {
        val model = model(isCan = false)
        // A plain wire holds one function: checking Horn unchecks Siren, which is row 0, and that
        // row is returned.
        assertEquals(setOf(0), model.setChecked(123, true))
        assertEquals(OutputsViewModel.OutputSettingsResult(0x10, listOf(123)), model.result)
    }

    @Test
    fun theCanWireKeepsSeveralFunctions() {
        val model = model(isCan = true)
        // On CAN, checking Horn unchecks nothing, and the result keeps both ids in list order.
        assertEquals(emptySet<Int>(), model.setChecked(123, true))
        assertEquals(OutputsViewModel.OutputSettingsResult(0x10, listOf(124, 123)), model.result)
    }
}
