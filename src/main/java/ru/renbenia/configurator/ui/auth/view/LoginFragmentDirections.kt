package ru.renbenia.configurator.ui.auth.view

import androidx.navigation.NavDirections

/**
 * The login screen's navigation actions with arguments, in the form Safe Args gives them.
 */
class LoginFragmentDirections private constructor() {
    /**
     * Holds only static actions; this one carries the e-mail typed on login over to the reset
     * screen.
     */
    companion object {
        fun actionLoginToPasswordReset(email: String): NavDirections = ActionLoginToPasswordReset(email)
    }
}
