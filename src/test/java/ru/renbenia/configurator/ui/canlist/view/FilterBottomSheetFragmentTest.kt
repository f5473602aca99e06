package ru.renbenia.configurator.ui.canlist.view

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.renbenia.configurator.R

@RunWith(RobolectricTestRunner::class)
class FilterBottomSheetFragmentTest {
    @Test
    fun pickedItemGoesBackToTheCanListUnderItsRequestKey() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so the sheet inflates with the app's theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        var picked: FilterBottomSheetFragment.Item? = null
        // The key must match the request key passed in the arguments below.
        activity.supportFragmentManager.setFragmentResultListener("view_type_brands", activity) { _, bundle ->
            picked = bundle.getParcelable("item")
        }
        val items = arrayOf(FilterBottomSheetFragment.Item(0, "Audi"), FilterBottomSheetFragment.Item(0, "BMW"))
        val sheet = FilterBottomSheetFragment()
        // The arguments are built by the generated directions, so they use the same bundle keys as
        // navigation.
        sheet.arguments = ItemListDirections("Brand", "view_type_brands", items).arguments
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter!!
        assertEquals(2, adapter.itemCount)
        // The list is never laid out, so position 1 ("BMW") is bound by hand into a holder of its
        // own.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        holder.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(FilterBottomSheetFragment.Item(0, "BMW"), picked)
        // Picking an item also closes the sheet.
        assertFalse(sheet.isAdded)
    }
}
