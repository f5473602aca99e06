/*
 * Translates a scanned device-type byte into a system-type string, a network model code, a display
 * name and a network type. getDeviceName chains getNetModel into getModelName, so a scanned type
 * gets a name only through its model code. getNetSystemType and getNetType read the byte directly.
 * No function keeps state.
 */
package telvetor.auto.core_communication_api.utils

object DeviceUtils {
    /**
     * Any code outside the listed ones gives null, so callers must handle a missing name.
     */
    fun getModelName(netModel: Int): String? {
        when (netModel) {
            1 -> {
                return "Universe 1"
            }

            2 -> {
                return "Universe 2"
            }

            3 -> {
                return "Universe 3"
            }

            4 -> {
                return "Universe 4"
            }

            10 -> {
                return "Mobicar 1(A)"
            }

            11 -> {
                return "Mobicar 2(B)"
            }

            12 -> {
                return "Mobicar 1"
            }

            13 -> {
                return "Mobicar 2"
            }

            14 -> {
                return "Mobicar 3"
            }

            15 -> {
                return "Mobicar 3L/4"
            }

            16 -> {
                return "Mobicar 3 C/L NEW"
            }

            25 -> {
                return "Scher-Khan X1"
            }

            26 -> {
                return "Scher-Khan X2"
            }

            27 -> {
                return "Scher-Khan X2M"
            }

            28 -> {
                return "Scher-Khan X3"
            }

            29 -> {
                return "Scher-Khan X4/X6"
            }

            30 -> {
                return "Scher-Khan M40/M60"
            }

            31 -> {
                return "Scher-Khan V30"
            }

            else -> {
                return null
            }
        }
    }

    /**
     * Unlisted types, such as 1, 2 or 7, give an empty string rather than null. Types 10 and 14
     * share one value, and so do 11 to 13.
     */
    fun getNetSystemType(scannedType: Byte): String {
        when (scannedType.toInt()) {
            0 -> {
                return "mobicar2"
            }

            3 -> {
                return "mobicarb"
            }

            4 -> {
                return "mobicar3"
            }

            9 -> {
                return "mobicar4"
            }

            5 -> {
                return "scherkhanx1"
            }

            6 -> {
                return "scherkhanx2"
            }

            10, 14 -> {
                return "scherkhanx2m"
            }

            11, 12, 13 -> {
                return "scherkhanx4"
            }

            else -> {
                return ""
            }
        }
    }

    fun getDeviceName(scannedType: Byte): String? {
        // Type 7 is named before the model lookup because getNetModel would send it to the
        // fallback 13, which names it "Mobicar 2".
        if (scannedType.toInt() == 7) return "Remote Connection"
        // Example: type 3 maps to model 11, which getModelName names "Mobicar 2(B)".
        return getModelName(getNetModel(scannedType))
    }

    // Maps a scanned device type to the network model code; unknown types fall back to 13
    fun getNetModel(scannedType: Byte): Int {
        if (scannedType.toInt() == 3) return 11
        if (scannedType.toInt() == 4) return 14
        if (scannedType.toInt() == 9) return 15
        if (scannedType.toInt() == 5) return 25
        if (scannedType.toInt() == 6) return 26
        if (scannedType.toInt() == 10) return 27
        if (scannedType.toInt() == 11) return 29
        if (scannedType.toInt() == 12) return 16
        if (scannedType.toInt() == 13) return 30
        // Types 0, 1 and 2 also end at 13, since no check above matches them.
        return if (scannedType.toInt() == 14) 31 else 13
    }

    fun getNetType(scannedType: Byte): Int {
        // The list is typed as Byte so that contains compares the Byte argument directly. Types 0,
        // 2, 3, 4 and 9 give 2, and every other value, negative bytes included, gives 3.
        return if (listOf<Byte>(
                0,
                2,
                3,
                4,
                9
            ).contains(scannedType)
        ) {
            2
        } else {
            3
        }
    }
}
