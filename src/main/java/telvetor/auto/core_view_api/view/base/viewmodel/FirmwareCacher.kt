/*
 * Takes firmware JSON text, stores it together with the current time in the default shared
 * preferences, and parses it into a Firmware through the presenter's update repository. It reads
 * context and updateRepository from the presenter.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import androidx.preference.PreferenceManager
import java.util.Date
import telvetor.auto.core_communication_api.net.model.firmware.Firmware

internal class FirmwareCacher(private val presenter: FirmwareBleUpdateBasePresenter<*>) : (String) -> Firmware {

    override fun invoke(firmware: String): Firmware {

        val currentDate = Date()

        // The cache is written before parsing, so text that then fails to parse is still stored.
        presenter.context.apply {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putLong(FIRMWARE_DATE, currentDate.time)
                    .putString(FIRMWARE, firmware)
                    .apply()
        }

        return presenter.updateRepository.fromJson(firmware, Firmware::class.java)
    }

    companion object {

        /**
         * Preference keys for the time of caching, in epoch milliseconds, and for the raw JSON.
         */
        const val FIRMWARE_DATE = "telvetor.auto.core_view_api.firmware.date"
        const val FIRMWARE = "telvetor.auto.core_view_api.mfirmware"
    }
}
