package ru.renbenia.configurator.ui.scan.view

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.renbenia.configurator.R

/**
 * The document URL defaults to the connection guide, whose address a run points elsewhere (the server
 * stand-in) with the endpoint.connection_guide system property; title has no default and must be given.
 */
data class ActionScanFragmentToPdfRendererFragment(
    public val title: String,
    public val url: String =
        System.getProperty("endpoint.connection_guide", "https://api.configurator.example/media/docs/PairingSKConfig.pdf")
) : NavDirections {
    public override val actionId: Int = R.id.action_scan_fragment_to_pdf_renderer_fragment

    /**
     * A fresh Bundle is built on every read, so changing it does not affect later reads.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("url", this.url)
            return result
        }
}
