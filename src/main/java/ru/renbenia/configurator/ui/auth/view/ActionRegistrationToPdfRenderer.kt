/*
 * Describes the navigation action from registration to the PDF renderer, passing title and url as
 * string arguments under keys of the same names; toString reports the longer action name rather
 * than the class name.
 */
package ru.renbenia.configurator.ui.auth.view

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.renbenia.configurator.R

data class ActionRegistrationToPdfRenderer(val title: String, val url: String) : NavDirections {
    override val actionId: Int = R.id.action_registration_user_fragment_to_pdf_renderer_fragment
    override val arguments: Bundle
        get() {
            val args = Bundle()
            args.putString("title", title)
            args.putString("url", url)
            return args
        }

    override fun toString(): String =
        "ActionRegistrationUserFragmentToPdfRendererFragment(title=$title, url=$url)"
}
