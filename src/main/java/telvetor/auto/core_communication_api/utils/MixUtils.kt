/*
 * Picks from a firmware list the highest-version entry for one board type whose system types
 * include one of four named systems.
 */
package telvetor.auto.core_communication_api.utils

import telvetor.auto.core_communication_api.net.model.firmware.FirmwareCoreFw

object MixUtils {
    fun getLatestRCFirmware(
        list: List<FirmwareCoreFw>,
        pcbType: Int = 37
    ): FirmwareCoreFw? {
        var latestFirmware: FirmwareCoreFw? = null
        list.forEach {
            // Entries with a null systemType list are skipped.
            it.systemType?.forEach { systemType ->
                when (systemType) {
                    "mobicar4",
                    "scherkhanx1",
                    "scherkhanx2",
                    "scherkhanx2m" -> {
                        if (latestFirmware == null || latestFirmware!!.version < it.version) {
                            if (it.pcbType == pcbType) {
                                latestFirmware = it
                                // This ends only the current inner lambda call, like a continue.
                                // Later system types of the same entry fail the strict version
                                // check, so the entry is not assigned again, and with equal
                                // versions the earlier entry is kept.
                                return@forEach
                            }
                        }
                    }
                }
            }
        }
        return latestFirmware
    }
}
