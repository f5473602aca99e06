/*
 * Shows a single PDF page as a zoomable bitmap. The page's file and index come from the fragment
 * arguments and are handed to a PdfRendererViewModelImpl built by a custom factory. The fragment
 * observes two LiveData streams from that view-model. Each bitmap emission replaces the image and
 * hides the progress bar. Each error emission hides the progress bar and shows a centred custom
 * toast.
 */
package telvetor.auto.core_view_api.view.base.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import databinding.FragmentPdfRendererBinding
import java.io.File
import telvetor.auto.core_view_api.view.base.viewmodel.PdfRendererViewModelImpl
import telvetor.auto.core_view_api.view.base.viewmodel.ProgressStatusSource
import ru.renbenia.configurator.R

/**
 * A fragment that shows one page of a PDF file.
 */
class PdfRendererFragment : Fragment() {

    /**
     * View binding.
     */
    private lateinit var binding: FragmentPdfRendererBinding

    /**
     * View-model.
     */
    private val viewModel: ProgressStatusSource by createViewModelLazy(
        PdfRendererViewModelImpl::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@PdfRendererFragment, arguments ?: Bundle()) {
                /**
                 * The key, modelClass and saved-state handle are ignored: the factory always
                 * builds PdfRendererViewModelImpl from the arguments, so the unchecked cast below
                 * holds only while the lazy requests that class.
                 */
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // On API 33 and above the typed getSerializable overload is used; below that,
                    // a safe cast yields null for a missing key or a value of another type.
                    // Missing arguments also give null.
                    val file = arguments?.let { args ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            args.getSerializable(ARGS_FILE, File::class.java)
                        } else {
                            args.getSerializable(ARGS_FILE) as? File
                        }
                    }
                    val page = arguments?.let { args ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            // The boxed Integer class is needed because the page is stored through
                            // putSerializable as a boxed value; the primitive Int::class.java
                            // would not match it.
                            args.getSerializable(ARGS_PAGE, Int::class.javaObjectType)
                        } else {
                            args.getSerializable(ARGS_PAGE) as? Int
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    return PdfRendererViewModelImpl(file, page) as T
                }
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentPdfRendererBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Apply zoom levels.
        binding.photoView.setScaleLevels(1.0f, 2.0f, 5.0f)
        // Show bitmap of the page.
        viewModel.getProgress().observe(viewLifecycleOwner) { bitmap ->
            with(binding.photoView) {
                // Orientation is checked on every emission. Landscape crops the page to fill the
                // view. Portrait fits the whole page and lets the view resize to the bitmap's
                // aspect ratio.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    adjustViewBounds = false
                } else {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    adjustViewBounds = true
                }
                setImageBitmap(bitmap)
            }
            binding.progressBar.visibility = View.GONE
        }
        // Show error if failed to open this file.
        viewModel.error.observe(viewLifecycleOwner) { wrapper ->
            binding.progressBar.visibility = View.GONE
            // The toast is shown only when get() yields a non-null error; the progress bar is
            // hidden either way.
            wrapper.get()?.let { error ->
                val context: Context = requireActivity()
                val message = error.message
                val layoutInflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // A null parent means the layout root's own layout params are not applied.
                val toastView = layoutInflater.inflate(R.layout.error_toast, null)
                // error_toast must contain a TextView with this id, or findViewById returns null
                // and the assignment throws; a null message leaves the text empty.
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
     * Global constants.
     */
    companion object {
        /**
         * A key for the file argument.
         */
        const val ARGS_FILE = "file"
        /**
         * A key for the page argument.
         */
        const val ARGS_PAGE = "page"
    }
}
