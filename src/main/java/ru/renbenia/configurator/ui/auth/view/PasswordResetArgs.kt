package ru.renbenia.configurator.ui.auth.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of PasswordResetFragment: the e-mail typed on the login screen ("" = none).
 */
data class PasswordResetArgs(val email: String = "") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordResetArgs {
            // The class loader is set before any read so that the bundle unpacks with this app's
            // loader.
            bundle.classLoader = PasswordResetArgs::class.java.classLoader
            // A missing key gives "", but a key that is present with a null value is rejected.
            val email = if (bundle.containsKey("email")) {
                bundle.getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else ""
            return PasswordResetArgs(email)
        }
    }
}
