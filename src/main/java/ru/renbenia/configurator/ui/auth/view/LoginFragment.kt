/*
 * Runs the login screen: input is checked locally, then credentials, a demo start or a Google
 * sign-in result go to the presenter, and failures come back through onError. Google sign-in uses
 * the client built in onCreate, then signOut, the registered result launcher and
 * handleSignInResult, which sends the ID token and server auth code to the presenter. onError
 * turns a Retrofit error body into either an alert or per-field errors.
 */
package ru.renbenia.configurator.ui.auth.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlin.io.readText
import com.google.gson.Gson
import app.ui.binding2.FormBinding
import telvetor.auto.core_communication_api.net.error.RetrofitException
import telvetor.auto.core_communication_api.net.error.base.BaseError
import telvetor.auto.core_communication_api.net.error.model.NetCredentialsBodyError
import telvetor.auto.core_utils.data.MixUtils
import telvetor.auto.core_utils.data.asStringFieldOrNull
import telvetor.auto.core_view_api.view.base.view.CallPermissionFragment
import telvetor.nucleus5.factory.RequiresPresenter
import org.json.JSONObject
import presenter.LoginPresenter
import ru.renbenia.configurator.R

@RequiresPresenter(LoginPresenter::class)
class LoginFragment: CallPermissionFragment<LoginPresenter>() {

    private lateinit var binding: FormBinding
    private lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Both fields are checked independently, so both can show an error at once, and once isValid
     * is false nothing sets it back. For login "t:abc" and password "abc", 3 + 2 = 5 matches the
     * login length and substring(2) is "abc", so the e-mail check is skipped. Login "t:" with an
     * empty password passes the first branch but still fails the empty-password check.
     */
    private fun checkValidInput(): Boolean {
        val loginText = binding.editLogin.text.toString()
        val passwordText = binding.editPassword.text.toString()
        var isValid = true
        // A "t:"-prefixed login that matches the password skips the e-mail check
        if (passwordText.length + 2 == loginText.length && loginText.startsWith("t:")
            && TextUtils.equals(loginText.substring(2), passwordText)) {
            isValid = true
        } else if (MixUtils.isNotValidEmail(loginText)) {
            val errorMessage = getString(R.string.credentials_email_not_same_text)
            binding.editLogin.error = errorMessage
            isValid = false
        }

        if (TextUtils.isEmpty(passwordText)) {
            val errorMessage = getString(R.string.input_empty_error_text)
            binding.editPassword.error = errorMessage
            isValid = false
        }
        return isValid
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned only here, so it is usable from onCreateView onward.
        binding = FormBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("MissingPermission")
    override fun onSupportCallClick() {
        // ACTION_CALL dials the support number directly rather than opening the dialer, and it
        // needs the CALL_PHONE permission at runtime.
        val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:${getString(R.string.tech_support_phone)}"))
        startActivity(callIntent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnLogin.setOnClickListener {
            if (checkValidInput()) {
                // The progress view is shown only after validation passes, and in this class only
                // onError hides it again.
                binding.progressView.setVisible(true)
                presenter.login(
                    binding.editLogin.text.toString(),
                    binding.editPassword.text.toString())
            }
        }
        binding.btnGoogleConnect.setOnClickListener {
            signIn()
        }
        binding.btnBtConnect.setOnClickListener {
        }
        binding.btnDemo.setOnClickListener {
            binding.progressView.setVisible(true)
            presenter.startDemoSession()
        }
        binding.btnRegister.setOnClickListener{
            findNavController().navigate(R.id.action_login_fragment_to_registration_user_fragment)
        }
        binding.btnPasswordForgot.setOnClickListener {
            val login = binding.editLogin.text.toString()
            // The current login text, possibly empty, is passed as the argument of the password
            // reset destination.
            val action = LoginFragmentDirections.actionLoginToPasswordReset(login)
            findNavController().navigate(action)
        }
        binding.btnSupportCall.setOnClickListener {
            checkCallPermission()
        }

        // This is checked once per view creation, so the demo block is hidden only at that moment
        // and is not updated later.
        if (presenter.isBluetoothConnectionsFound()) {
            binding.llDemoBlock.visibility = View.GONE
        }
    }

    override fun onError(throwable: Throwable) {
        // This runs for every error, so the progress view is cleared even when the throwable is
        // not a RetrofitException, in which case nothing more is shown.
        binding.progressView.setVisible(false)
        Log.d("BaseActivity", "Network error: ${throwable.message}")
        if (throwable is RetrofitException) {
            var parsedError: Any? = null
            try {
                val errorBody = throwable.response?.errorBody()
                if (errorBody != null) {
                    // JSONObject rejects a body that is not a JSON object, so such a body throws
                    // here and leaves parsedError null.
                    val json = JSONObject(errorBody.charStream().readText())
                    parsedError = Gson().fromJson(json.toString(), NetCredentialsBodyError::class.java)
                }
            } catch (e: Exception) {
                // An unreadable error body falls back to the generic network error
            }
            // Null means there was no body or it could not be parsed. A detail string takes
            // precedence over field errors, and only an error without detail reaches
            // setFieldError.
            val error = parsedError as BaseError?
            if (error == null) {
                alert(R.string.network_error_text)
            } else if (error.detailAsString != null) {
                alert(error.detailAsString!!)
            } else {
                setFieldError(error)
            }
        }
    }

    override fun <T : BaseError> setFieldError(response: T) {
        super.setFieldError(response)
        // Both fields are overwritten, so any messages set by checkValidInput are replaced by the
        // server's.
        if (response is NetCredentialsBodyError) {
            binding.editLogin.error = response.email.asStringFieldOrNull()
            binding.editPassword.error = response.password.asStringFieldOrNull()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestIdToken and requestServerAuthCode make account.idToken and serverAuthCode
        // available in handleSignInResult. Without them both values stay null and googleLogin is
        // never called.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
    }

    private fun signIn() {
        // The sign-in intent is launched once signOut completes, whatever its outcome, because the
        // task is not inspected.
        googleSignInClient.signOut().addOnCompleteListener { task ->
            val signInIntent = googleSignInClient.getSignInIntent()
            googleLoginLauncher.launch(signInIntent)
        }
    }

    /**
     * The launcher is registered as a property initializer, during fragment construction, which
     * the Activity Result API requires to happen before the fragment is created.
     */
    private val googleLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        handleSignInResult(task)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed, so the code below runs only for a
            // signed-in account.
            val account = completedTask.getResult(ApiException::class.java)

            val idToken = account.idToken
            val authCode = account.serverAuthCode

            Log.e(TAG, "Success= ${account.email}")

            // Both values are required. If either is missing, nothing is sent and no message is
            // shown.
            if (idToken != null && authCode != null) {
                    presenter.googleLogin(idToken, authCode)
            }
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                val message = getString(R.string.google_auth_error_text, GoogleSignInStatusCodes.getStatusCodeString(e.statusCode))
                alert(message)
            }
        }
    }

    companion object {
        private const val TAG = "LoginFragment"

        /**
         * Lets outside code deliver a sign-in ActivityResult through the same path as
         * googleLoginLauncher.
         */
        @JvmStatic
        fun onGoogleLoginResult(fragment: LoginFragment, result: ActivityResult) =
            fragment.handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(result.data))

        /** The Google button's click (BleParamsOrLoginClickListener's other index). */
        @JvmStatic
        fun onGoogleSignInClick(fragment: LoginFragment, view: View) = fragment.signIn()

        /** The demo button's click (BleParamsOrLoginAltClickListener's other index). */
        @JvmStatic
        fun onDemoClick(fragment: LoginFragment, view: View) {
            // These are the same steps as the btnDemo listener: show the progress view, then ask
            // the presenter for a demo session.
            fragment.binding.progressView.setVisible(true)
            fragment.presenter.startDemoSession()
        }
    }
}
