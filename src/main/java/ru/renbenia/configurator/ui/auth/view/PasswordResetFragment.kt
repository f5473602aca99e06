/*
 * Runs the password-reset screen: the email field is prefilled from the navigation argument,
 * checked locally, then sent to the presenter while the progress view is shown. The presenter
 * answers through onPasswordResetSuccess or onError, and both hide the progress view first.
 * Success opens a SuccessDialogFragment under the tag "tag_success", and the fragment result
 * listener set in onCreate for that same key logs the session out when a result arrives. Server
 * errors are parsed into NetCredentialsBodyError and shown as an alert or as an error on the email
 * field.
 */
package ru.renbenia.configurator.ui.auth.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.navArgs
import app.ui.binding2.PasswordResetBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dialog.SuccessDialogFragment
import com.google.gson.Gson
import telvetor.auto.core_communication_api.net.error.RetrofitException
import telvetor.auto.core_communication_api.net.error.base.BaseError
import telvetor.auto.core_communication_api.net.error.model.NetCredentialsBodyError
import telvetor.auto.core_communication_api.net.model.NetDetailResponse
import telvetor.auto.core_utils.data.MixUtils
import telvetor.auto.core_utils.data.asStringFieldOrNull
import telvetor.auto.core_view_api.view.ProgressView
import telvetor.auto.core_view_api.view.base.view.CallPermissionFragment
import telvetor.nucleus5.factory.RequiresPresenter
import org.json.JSONObject
import presenters.PasswordResetPresenter
import ru.renbenia.configurator.R

@RequiresPresenter(PasswordResetPresenter::class)
class PasswordResetFragment: CallPermissionFragment<PasswordResetPresenter>() {

    private lateinit var binding: PasswordResetBinding
    private val args: PasswordResetArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the listener exists before the
        // success dialog can be shown and is removed once the fragment is destroyed.
        parentFragmentManager.setFragmentResultListener("tag_success", this) { _, _ ->
            presenter.sessionProvider.logout()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToRoot false because the fragment returns the root itself; the local
        // helper turns any missing id into an exception naming that resource.
        val view = inflater.inflate(R.layout.fragment_password_reset, container, false)
        // Fails like generated view binding when a required view is missing
        fun <T : View> findRequiredView(id: Int): T = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnReset: MaterialButton = findRequiredView(R.id.btn_reset)
        val btnSupportCall: MaterialButton = findRequiredView(R.id.btn_support_call)
        val editEmail: TextInputEditText = findRequiredView(R.id.edit_email)
        val layoutEmail: TextInputLayout = findRequiredView(R.id.layout_email)
        val progressView: ProgressView = findRequiredView(R.id.progress_view)

        // The root is cast to FrameLayout, so the layout's root element must be a FrameLayout or
        // this throws ClassCastException.
        binding = PasswordResetBinding(view as FrameLayout, btnReset, btnSupportCall, editEmail, progressView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val login = args.email
        binding.editEmail.setText(login)
        binding.btnReset.setOnClickListener {
            // The request is sent only after local validation passes; the progress view stays
            // visible until one of the presenter callbacks hides it.
            if (checkValidInput()) {
                binding.progressView.setVisible(true)
                presenter.sendPasswordReset(binding.editEmail.text.toString())
            }
        }

        binding.btnSupportCall.setOnClickListener { checkCallPermission() }
    }

    /**
     * Returns false and puts an error on the email field when MixUtils rejects the text; a valid
     * email leaves any earlier error in place.
     */
    private fun checkValidInput(): Boolean {
        var allIsValid: Boolean

        if (MixUtils.isNotValidEmail(binding.editEmail.text.toString())) {
            val errorMessage = getString(R.string.credentials_email_not_same_text)
            binding.editEmail.error = errorMessage
            allIsValid = false
        } else {
            allIsValid = true
        }

        return allIsValid
    }

    override fun onPasswordResetSuccess(passwordReset: NetDetailResponse) {
        binding.progressView.setVisible(false)

        val messageText = passwordReset.detail
        // The server's detail text reaches the dialog as its "message" argument.
        val args = Bundle()
        args.putString("message", messageText)

        val fragment = SuccessDialogFragment()
        fragment.arguments = args

        val fm = parentFragmentManager
        fragment.show(fm, "tag_success")

    }

    /**
     * Only a RetrofitException gives the user a message; any other throwable just hides the
     * progress view and is logged.
     */
    override fun onError(throwable: Throwable) {
        binding.progressView.setVisible(false)
        Log.d("BaseActivity", "Network error: ${throwable.message}")
        if (throwable is RetrofitException) {
            var baseSuccessData: BaseError? = null
            // Any failure reading or parsing the error body, such as a missing body or text that
            // is not a JSON object, is caught and leaves baseSuccessData null.
            try {
                val sareResponse = throwable.response
                val json = Gson().fromJson(
                    JSONObject(sareResponse?.errorBody()?.charStream()?.readText()).toString(),
                    NetCredentialsBodyError::class.java
                )
                if (json is BaseError) {
                    baseSuccessData  = json
                }
            } catch (e: Exception) {
            }

            // Three outcomes: nothing parsed gives the generic network error alert, a detail
            // string is shown as an alert, and otherwise the body is treated as per-field errors.
            if (baseSuccessData == null) {
                alert(R.string.network_error_text)
            } else if (baseSuccessData.detailAsString != null) {
                alert(baseSuccessData.detailAsString!!)
            } else {
                setFieldError(baseSuccessData)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onSupportCallClick() {
        val phoneNumber = "tel:${getString(R.string.tech_support_phone)}"
        val intent = Intent(Intent.ACTION_CALL, Uri.parse(phoneNumber))
        startActivity(intent)
    }

    /**
     * Base handling runs first; a null result from asStringFieldOrNull clears any earlier error on
     * the email field.
     */
    override fun <T : BaseError> setFieldError(response: T) {
        super.setFieldError(response)

        if (response is NetCredentialsBodyError) {
            binding.editEmail.error = response.email.asStringFieldOrNull()
        }
    }

    /**
     * handleFragmentResult ignores its key and bundle and ends the session the same way as the
     * listener set in onCreate.
     */
    companion object {
        // GraduationCallbackAdapter delivers the success dialog's result: the session ends.
        @JvmStatic
        fun handleFragmentResult(fragment: PasswordResetFragment, key: String, bundle: Bundle) = fragment.presenter.sessionProvider.logout()
    }
}
