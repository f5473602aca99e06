package telvetor.auto.core_view_api.view.base.view

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telvetor.auto.core_view_api.view.base.viewmodel.NetworkSettingsPresenter

/**
 * The sounds-and-lights screen keeps both courtesy-light boxes in setting 328, one bit each: arm is
 * bit 0 (control 328 + 65536), disarm bit 1 (328 + 131072). Every other box is a plain 0/1 byte.
 */
@RunWith(RobolectricTestRunner::class)
class LightsIndicationFragmentTest {
    private class Screen : LightsIndicationFragment<NetworkSettingsPresenter<*>>()

    /**
     * 328 marks the setting whose boxes are single bits; every other id is a plain 0/1 byte.
     */
    private val screen = Screen().apply { illuminationMode = 328 }
    /**
     * Adding 65536 picks bit 0 of setting 328, adding 131072 picks bit 1.
     */
    private val arm = 65536 + 328
    private val disarm = 131072 + 328

    @Test
    fun eachCourtesyLightBoxChangesOnlyItsOwnBit() {
        // Setting bit 0 of 2 gives 3; clearing bit 1 of 3 gives 1.
        assertArrayEquals(byteArrayOf(3), screen.getCheckedValue(arm, byteArrayOf(2)))
        assertArrayEquals(byteArrayOf(1), screen.getUncheckedValue(disarm, byteArrayOf(3)))
        assertTrue(screen.isChecked(disarm, byteArrayOf(2)))
        assertFalse(screen.isChecked(arm, byteArrayOf(2)))
    }

    @Test
    fun otherBoxesAreOnOnlyForExactlyOne() {
        // A plain box writes 1 whatever it held, so 3 becomes 1.
        assertArrayEquals(byteArrayOf(1), screen.getCheckedValue(320, byteArrayOf(3)))
        assertArrayEquals(byteArrayOf(0), screen.getUncheckedValue(320, byteArrayOf(1)))
        // Only exactly 1 counts as ticked: 2 and an empty value both read unticked.
        assertFalse(screen.isChecked(320, byteArrayOf(2)))
        assertFalse(screen.isChecked(320, byteArrayOf()))
    }

    @Test
    fun emptyCourtesyLightValueReadsUnchecked() {
        assertFalse(screen.isChecked(arm, byteArrayOf()))
        assertFalse(screen.isChecked(disarm, byteArrayOf()))
    }
}
