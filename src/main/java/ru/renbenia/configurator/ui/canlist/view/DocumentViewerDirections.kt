package ru.renbenia.configurator.ui.canlist.view

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.renbenia.configurator.R

/**
 * Opens a CAN list document in the PDF viewer; the file is the viewer's "url".
 */
data class DocumentViewerDirections(val title: String, val file: String) : NavDirections {
    override val actionId: Int = R.id.action_can_list_fragment_to_pdf_renderer_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", title)
            // The viewer reads its source from "url", so the file goes under that key rather than
            // "file".
            result.putString("url", file)
            return result
        }
}
