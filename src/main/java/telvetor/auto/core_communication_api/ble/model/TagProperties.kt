/*
 * Holds a tag's three role flags and two RSSI thresholds as a Realm object, and packs them with
 * the current local time and time zone into a little-endian byte block. The role flags can only be
 * set through the constructor because their setters are private.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.io.JBBPBitNumber
import com.igormaznitsa.jbbp.io.JBBPByteOrder
import com.igormaznitsa.jbbp.io.JBBPOut
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.IOException
import java.util.TimeZone
import telvetor.auto.core_communication_api.utils.TimeUtils

@RealmClass
open class TagProperties(
    useAsArmTag : Boolean = true,
    useAsDisarmTag : Boolean = true,
    useAsImmoTag : Boolean = true,
    var armRSSIThreshold : Int = DEFAULT_ARM_RSSI_THRESHOLD,
    var disarmRSSIThreshold : Int = DEFAULT_DISARM_RSSI_THRESHOLD
) : RealmObject() {

    var useAsArmTag : Boolean = useAsArmTag
        private set

    var useAsDisarmTag : Boolean = useAsDisarmTag
        private set

    var useAsImmoTag : Boolean = useAsImmoTag
        private set

    @Throws(IOException::class)
    fun toByteArray(): ByteArray {
        // Time zone offset in whole hours; a zero offset is encoded as -16
        val time = (TimeZone.getDefault().rawOffset / 1000 / 60 / 60).let {
            // Integer division truncates toward zero, so a rawOffset of 10800000 ms gives 3 and a
            // half-hour zone such as 19800000 ms gives 5.
            if (it == 0) -0x10 else it
        }
        // Seven bytes in all: a 4-byte time value, one byte holding the three role bits and the
        // 5-bit zone field, then one byte for each threshold.
        val builder = JBBPOut.BeginBin()
            .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
            .Int(TimeUtils.getLocalTimeInSecondsFrom01012000())
            .Bit(useAsArmTag)
            .Bit(useAsDisarmTag)
            .Bit(useAsImmoTag)
            .Bits(JBBPBitNumber.BITS_5, time)
            .Byte(armRSSIThreshold)
            .Byte(disarmRSSIThreshold)

        return builder.End().toByteArray()
    }

    companion object {
        private const val DEFAULT_ARM_RSSI_THRESHOLD = -127
        private const val DEFAULT_DISARM_RSSI_THRESHOLD = -60
    }
}
