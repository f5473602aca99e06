package ru.renbenia.configurator.ui.canlist.view

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.SignedIn
import ru.renbenia.configurator.app.SignedIn.texts
import ru.renbenia.configurator.app.SignedIn.viewWithText
import ru.renbenia.configurator.app.SignedIn.scanHost
import ru.renbenia.configurator.app.SignedIn.scanScreen
import ru.renbenia.configurator.app.SignedIn.waitFor
import stubs.server.ServerStandIn

/**
 * From the app's start with a stored token and the server stand-in: the CAN list opened from the
 * unit list and narrowed by its filters (its document rows open in DocumentPagesTest).
 */
@RunWith(RobolectricTestRunner::class)
class CanListAndDocumentsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            ServerStandIn.start()
        }
    }

    /**
     * The row texts of the CAN list currently shown on the scan screen.
     */
    private fun rows(activity: Activity) = texts(scanScreen(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView))

    /** Taps the filter, then the entry [name] on the sheet it opens. */
    private fun pick(activity: Activity, filter: Int, name: String) {
        scanScreen(activity).requireView().findViewById<View>(filter).performClick()
        val sheet = waitFor("the filter sheet") {
            // The sheet is a child of the scan host, not of the activity.
            scanHost(activity).childFragmentManager.fragments.filterIsInstance<FilterBottomSheetFragment>().firstOrNull()?.view
        }
        // The click listener may sit on the row container rather than on the text view, so the
        // parent is clicked when it has one.
        waitFor("\"$name\" on the sheet") { viewWithText(sheet, name) }.let { (it.parent as? View)?.takeIf { p -> p.hasOnClickListeners() } ?: it }.performClick()
        // This waits until the list is the destination again, so the next pick does not find the
        // closing sheet.
        waitFor("the sheet to close") { scanHost(activity).navController.currentDestination?.id == R.id.can_list_fragment }
    }

    @Test
    fun theFiltersNarrowTheList() {
        val activity = SignedIn.start()
        SignedIn.dump = { "" + scanHost(activity).navController.currentDestination + " " + scanHost(activity).childFragmentManager.fragments + " " + texts(activity.window.decorView) }
        scanScreen(activity).requireView().findViewById<View>(R.id.btnCanList).performClick()
        waitFor("the list of the first vehicle") { rows(activity).isNotEmpty() }
        assertTrue(rows(activity).any { "Installation manual X1/X2" in it })

        pick(activity, R.id.tvBrand, "C-Brand")
        pick(activity, R.id.tvModel, "S-Model")
        // The new rows are awaited first, so the check that the old row is gone runs against the
        // narrowed list.
        waitFor("the list of C-Brand S-Model") { rows(activity).any { "Installation manual Mobicar 4" in it } }
        assertFalse(rows(activity).any { "Installation manual X1/X2" in it })
    }
}
