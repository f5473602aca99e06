/*
 * Describes the navigation action from login to password reset; the destination receives email
 * under the key "email", in a Bundle that is rebuilt on every read of arguments.
 */
package ru.renbenia.configurator.ui.auth.view

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.renbenia.configurator.R

data class ActionLoginToPasswordReset(val email: String) : NavDirections {
    override val actionId: Int = R.id.action_login_fragment_to_password_reset_fragment
    override val arguments: Bundle
        get() {
            val args = Bundle()
            args.putString("email", email)
            return args
        }

    override fun toString(): String = "ActionLoginFragmentToPasswordResetFragment(email=$email)"
}
