package ru.renbenia.configurator.ui.pdf.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.SignedIn
import ru.renbenia.configurator.app.SignedIn.texts
import ru.renbenia.configurator.app.SignedIn.viewWithText
import ru.renbenia.configurator.app.SignedIn.scanHost
import ru.renbenia.configurator.app.SignedIn.scanScreen
import ru.renbenia.configurator.app.SignedIn.waitFor
import stubs.server.ServerStandIn
import stubs.system.PlainPdfRenderer

/**
 * From the app's start with a stored token and the server stand-in: the connection guide (two
 * A4 pages) opens from the unit list and shows its pages; a CAN-list document (three pages, the second
 * landscape) opens on its first page, and the page menu moves it to the second and back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlainPdfRenderer::class, PlainPdfRenderer.PlainPage::class])
class DocumentPagesTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            ServerStandIn.start()
        }
    }

    /** The document screen's pager once it holds [pages] pages. */
    private fun pager(activity: Activity, pages: Int): ViewPager2 = waitFor("the document's $pages pages") {
        (scanScreen(activity) as? PdfShowFragment)?.view?.findViewById<ViewPager2>(R.id.pager)?.takeIf { it.adapter?.itemCount == pages }
    }

    /** The bitmap drawn for page [index] (FragmentStateAdapter tags each page's fragment "f" and its position). */
    private fun page(activity: Activity, index: Int): Bitmap = waitFor("page ${index + 1} drawn") {
        val fragment = scanScreen(activity).childFragmentManager.findFragmentByTag("f$index")
        (fragment?.view?.findViewById<ImageView>(R.id.photoView)?.drawable as? BitmapDrawable)?.bitmap
    }

    /** Width and height of [bitmap]. */
    private fun size(bitmap: Bitmap) = Pair(bitmap.width, bitmap.height)

    @Test
    fun theConnectionGuideAndACanListDocumentShowTheirPages() {
        val activity = SignedIn.start()
        SignedIn.dump = { "" + scanHost(activity).navController.currentDestination + " " + scanHost(activity).childFragmentManager.fragments + " " + texts(activity.window.decorView) }
        val a4 = Pair(2300, 2300 * 842 / 595)

        scanScreen(activity).requireView().findViewById<View>(R.id.btnConnectionGuide).performClick()
        pager(activity, 2)
        assertEquals(a4, size(page(activity, 0)))
        assertEquals(a4, size(page(activity, 1)))

        (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        waitFor("the unit list") { scanHost(activity).navController.currentDestination?.id == R.id.scan_fragment }
        scanScreen(activity).requireView().findViewById<View>(R.id.btnCanList).performClick()
        waitFor("the document row") {
            scanScreen(activity).view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { viewWithText(it, "Installation manual X1/X2", exact = false) }
        }.let { it.parent as View }.performClick()
        val pages = pager(activity, 3)
        assertEquals(0, pages.currentItem)
        assertEquals(a4, size(page(activity, 0)))

        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        waitFor("the page menu") { menu.findItem(R.id.page_forward)?.isEnabled }
        assertFalse(menu.findItem(R.id.page_back).isEnabled)
        menu.performIdentifierAction(R.id.page_forward, 0)
        waitFor("the second page") { pages.currentItem == 1 }
        assertEquals(Pair(2300, 2300 * 595 / 842), size(page(activity, 1)))

        waitFor("the page menu on the second page") { menu.findItem(R.id.page_back)?.isEnabled }
        menu.performIdentifierAction(R.id.page_back, 0)
        waitFor("the first page again") { pages.currentItem == 0 }
    }

    @Test
    fun aDocumentSentWithNoDeclaredLengthOpens() {
        val activity = SignedIn.start()
        ServerStandIn.start().chunkedFiles = true
        try {
            scanScreen(activity).requireView().findViewById<View>(R.id.btnConnectionGuide).performClick()
            pager(activity, 2)
        } finally {
            ServerStandIn.start().chunkedFiles = false
        }
    }
}
