/*
 * Shows a multi-page PDF in a ViewPager2, with one PdfRendererFragment per page. Subclasses supply
 * the view-model. Its pdfFile stream delivers the file and page count, which are stored here and
 * read live by the pager adapter. A page-change callback tracks the selected page and invalidates
 * the menu, so the back and forward items re-enable. Those items move the pager, which calls the
 * callback again. The file and page count are saved across recreation so the pager can rebuild its
 * pages before the view-model emits again.
 */
package telvetor.auto.core_view_api.view.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import databinding.FragmentPdfShowBinding
import java.io.File
import telvetor.auto.core_view_api.view.base.viewmodel.PdfViewModel
import ru.renbenia.configurator.R

/**
 * Fragment to show many pages of a PDF file.
 */
abstract class PdfShowBaseFragment : Fragment() {

    /**
     * View binding.
     */
    private lateinit var binding: FragmentPdfShowBinding

    /**
     * The view-model to load a PDF file.
     */
    abstract val pdfShowViewModel: PdfViewModel

    /**
     * The currently displayed PDF file.
     */
    var pdfFile: File? = null

    /**
     * Number of pages in the file.
     */
    private var pageCount = 0

    /**
     * Page displayed in the viewer.
     */
    private var selectedPage = 0

    /**
     * Pages adapter.
     */
    private lateinit var pdfPagerAdapter: PdfPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPdfShowBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The whole page set changes when a new file arrives, so notifyDataSetChanged is used instead
     * of ranged notifications.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add a navigation menu.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)

        // Register for page change notifications.
        binding.pager.registerOnPageChangeCallback(onPageChangeCallback)

        // Initialize an adapter for ViewPager.
        val adapter = PdfPagerAdapter(childFragmentManager, lifecycle)

        // Restore parameters if available.
        savedInstanceState?.also {
            // This restore runs before the adapter is attached. As a result, the first layout sees
            // the saved page count instead of 0.
            pdfFile = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(PARAMS_FILE, File::class.java)
            } else {
                it.getSerializable(PARAMS_FILE) as? File
            }
            // Despite its name, PARAMS_PAGE holds the page count, not a page index.
            pageCount = it.getInt(PARAMS_PAGE)
        }
        binding.pager.adapter = adapter
        // Up to two pages on each side of the current one are created ahead, so neighbours are
        // rendered before they are swiped in.
        binding.pager.offscreenPageLimit = 2
        pdfPagerAdapter = adapter

        // Load a PDF file to the viewer.
        pdfShowViewModel.pdfFile.observe(viewLifecycleOwner) { wrapper ->
            binding.progressBar.visibility = View.GONE
            // The pair's first value is the file and its second is the page count. For example, a
            // 5-page file gives getItemCount 5 and positions 0 to 4.
            wrapper.get()?.also { pair ->
                pdfFile = pair.first
                pageCount = pair.second
                // The adapter reads pageCount and pdfFile when asked, so without this notification
                // the pager keeps showing the old count.
                pdfPagerAdapter.notifyDataSetChanged()
            }
        }
        // Show error notification if failed to load the file.
        pdfShowViewModel.error.observe(viewLifecycleOwner) { wrapper ->
            binding.progressBar.visibility = View.GONE
            wrapper.get()?.let { error ->
                val context: Context = requireActivity()
                val message = error.message
                val layoutInflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val toastView = layoutInflater.inflate(R.layout.error_toast, null)
                toastView.findViewById<TextView>(org.norvevik.R.id.text).text = message
                val toast = Toast(context.applicationContext)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.setDuration(Toast.LENGTH_LONG)
                toast.setView(toastView)
                toast.show()
            }
        }
    }

    /**
     * The saved values let the adapter report the right count after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        with(outState) {
            putSerializable(PARAMS_FILE, pdfFile)
            putInt(PARAMS_PAGE, pageCount)
        }
    }

    /**
     * Adapter for the view pager.
     */
    inner class PdfPagerAdapter(
        manager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(manager, lifecycle) {

        override fun getItemCount(): Int {
            // A count of 0 leaves the pager empty until a file is loaded.
            return pageCount
        }

        override fun createFragment(position: Int): Fragment {
            return PdfRendererFragment().apply {
                // Passing data in arguments lets the fragment manager recreate a page fragment
                // with the same file and page after state restore. If pdfFile is still null, the
                // page's view-model receives a null file.
                arguments = Bundle().apply {
                    putSerializable(PdfRendererFragment.ARGS_FILE, pdfFile)
                    putSerializable(PdfRendererFragment.ARGS_PAGE, position)
                }
            }
        }

    }

    /**
     * Menu provider for navigation.
     */
    private val menuProvider = object : MenuProvider {

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.pdf_navigatiom_menu, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            menu.findItem(R.id.page_back)?.apply {
                // With 5 pages, back is disabled on page 0 and forward on page 4. With 0 pages
                // both are disabled, since 0 < -1 is false.
                isEnabled = selectedPage > 0
            }
            menu.findItem(R.id.page_forward)?.apply {
                isEnabled = selectedPage < (pageCount - 1)
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                // Setting currentItem fires onPageSelected, which updates selectedPage and
                // refreshes the menu. Returning true marks the item as handled.
                R.id.page_back -> { true.also { binding.pager.currentItem = selectedPage - 1 } }
                R.id.page_forward -> { true.also { binding.pager.currentItem = selectedPage + 1 } }
                else -> { false }
            }
        }

        override fun onMenuClosed(menu: Menu) = Unit

    }

    /**
     * View pager callback to catch page change notifications.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        // Invalidating the menu makes onPrepareMenu run again, so the enabled states follow the
        // new page. requireActivity throws if the fragment is detached.
        override fun onPageSelected(position: Int) {
            selectedPage = position
            requireActivity().invalidateOptionsMenu()
        }

    }

    /**
     * Global constants.
     */
    companion object {

        /**
         * Key for the file argument in a bundle.
         */
        private const val PARAMS_FILE = "file"

        /**
         * Key for the page number argument in a bundle.
         */
        private const val PARAMS_PAGE = "page"

    }

}
