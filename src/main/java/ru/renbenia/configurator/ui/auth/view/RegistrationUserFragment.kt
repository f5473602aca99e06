/*
 * Runs the registration screen: email, password and repeated password are checked locally, then
 * sent to the presenter while the progress view is shown. The EULA text uses a custom movement
 * method that turns a tap on an https PDF link into navigation to the in-app PDF renderer. Server
 * errors come back through onError, which parses the error body into NetRegistrationBodyError and
 * shows it as an alert or as errors on the three inputs. The companion's handleClick runs the same
 * click path as the register button, validation included.
 */
package ru.renbenia.configurator.ui.auth.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.ui.binding2.RegistrationBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import telvetor.auto.core_communication_api.net.error.RetrofitException
import telvetor.auto.core_communication_api.net.error.base.BaseError
import telvetor.auto.core_communication_api.net.error.model.NetRegistrationBodyError
import telvetor.auto.core_utils.data.MixUtils
import telvetor.auto.core_utils.data.asStringFieldOrNull
import telvetor.auto.core_view_api.view.ProgressView
import telvetor.auto.core_view_api.view.base.view.CallPermissionFragment
import telvetor.nucleus5.factory.RequiresPresenter
import org.json.JSONObject
import presenters.RegistrationUserPresenter
import ru.renbenia.configurator.R

@RequiresPresenter(RegistrationUserPresenter::class)
class RegistrationUserFragment: CallPermissionFragment<RegistrationUserPresenter>() {

    private lateinit var binding: RegistrationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // As on the reset screen, any missing id throws with the resource name, and the root must
        // be a FrameLayout for the cast below.
        val view = inflater.inflate(R.layout.fragment_registration_user, container, false)
        // Fails like generated view binding when a required view is missing
        fun <T : View> findRequiredView(id: Int): T = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnRegistration: MaterialButton = findRequiredView(R.id.btn_register)
        val btnSupportCall: MaterialButton = findRequiredView(R.id.btn_support_call)
        val editEmail: TextInputEditText = findRequiredView(R.id.edit_email)
        val editPassword: TextInputEditText = findRequiredView(R.id.edit_password)
        val editPasswordRepeat: TextInputEditText = findRequiredView(R.id.edit_password_repeat)
        val layoutEmail: TextInputLayout = findRequiredView(R.id.layout_email)
        val layoutPassword: TextInputLayout = findRequiredView(R.id.layout_password)
        val layoutPasswordRepeat: TextInputLayout = findRequiredView(R.id.layout_password_repeat)
        val progressView: ProgressView = findRequiredView(R.id.progress_view)
        val textEulaView: TextView = findRequiredView(R.id.text_eula)
        binding = RegistrationBinding(view as FrameLayout, btnRegistration, btnSupportCall, editEmail, editPassword, editPasswordRepeat, progressView, textEulaView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens https links to PDF files in the in-app viewer
        binding.textEula.movementMethod = object : LinkMovementMethod() {
            override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
                val action = event.action

                // Only the finger lifting is handled here; down, move and cancel events go to the
                // default link handling.
                return if (action != MotionEvent.ACTION_UP) {
                    super.onTouchEvent(widget, buffer, event)
                } else {
                    var x = event.x.toInt()
                    var y = event.y.toInt()
                    val layout = widget.layout

                    // Converts the touch point from view coordinates to text layout coordinates:
                    // for example a tap at x=120 with 20 px left padding and scrollX 0 becomes
                    // layout x=100.
                    x -= widget.totalPaddingLeft
                    y -= widget.totalPaddingTop

                    x += widget.scrollX
                    y += widget.scrollY

                    // Finds the text line under the point, then the character offset on that line
                    // nearest to x.
                    val line = layout.getLineForVertical(y)
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())

                    // Collects URL spans covering that single offset; when several overlap, only
                    // the first is used.
                    val links = buffer.getSpans(off, off, URLSpan::class.java)

                    if (links.isNotEmpty()) {
                        val link = links[0]

                        val url = link.url

                        // Only URLs starting with "https" and ending in ".pdf" open the viewer,
                        // titled with the EULA string; other links do nothing.
                        if (url.startsWith("https") && url.endsWith(".pdf")) {
                            val title = getString(R.string.credentials_eula_title)
                            val direction = ActionRegistrationToPdfRenderer(title, url)
                            findNavController().navigate(direction)
                        }
                    }
                    // True is returned for every lift, so the default URLSpan click never runs for
                    // any link in this text.
                    true
                }
            }
        }

        binding.btnSupportCall.setOnClickListener { checkCallPermission() }
        binding.btnRegister.setOnClickListener {
            if (checkValidInput()) {
                binding.progressView.setVisible(true)
                // All three raw texts go to the presenter; the repeat is sent even though it was
                // already compared locally.
                presenter.submitRegistration(binding.editEmail.text.toString(), binding.editPassword.text.toString(), binding.editPasswordRepeat.text.toString())
            }
        }

    }

    /**
     * Each field is checked independently, so every invalid field shows its own error at once
     * rather than stopping at the first failure.
     */
    private fun checkValidInput(): Boolean {
        var allIsValid: Boolean

        if (MixUtils.isNotValidEmail(binding.editEmail.text.toString())) {
            val errorMessage = getString(R.string.credentials_email_not_valid_text)
            binding.editEmail.error = errorMessage
            allIsValid = false
        } else {
            allIsValid = true
        }

        if (TextUtils.isEmpty(binding.editPassword.text.toString())) {
            binding.editPassword.error = getString(R.string.input_empty_error_text)
            allIsValid = false
        }

        if (TextUtils.isEmpty(binding.editPasswordRepeat.text.toString())) {
            binding.editPasswordRepeat.error = getString(R.string.input_empty_error_text)
            allIsValid = false
        }

        // The match check runs only when every earlier check passed, so an empty repeat shows the
        // empty error rather than a mismatch. Example: "abc" and "abd" both pass the empty checks,
        // differ here, and the repeat field gets the not-equal error.
        if (allIsValid) {
            val originPassword = binding.editPassword.text.toString()
            val repeatPassword = binding.editPasswordRepeat.text.toString()
            if (originPassword != repeatPassword) {
                val errorMessage = getString(R.string.credentials_field_not_equal_with_password_text)
                binding.editPasswordRepeat.error = errorMessage
                allIsValid = false
            }
        }

        return allIsValid
    }

    /**
     * Only a RetrofitException produces a message; other throwables hide the progress view and are
     * logged.
     */
    override fun onError(throwable: Throwable) {
        binding.progressView.setVisible(false)
        Log.d("BaseActivity", "Network error: ${throwable.message}")
        if (throwable is RetrofitException) {
            var baseSuccessData: BaseError? = null
            // Any failure reading the body or building the JSON object is caught, leaving
            // baseSuccessData null so the generic network alert is shown.
            try {
                val sareResponse = throwable.response
                val json = Gson().fromJson(
                    JSONObject(sareResponse?.errorBody()?.charStream()?.readText()).toString(),
                    NetRegistrationBodyError::class.java
                )
                if (json is BaseError) {
                    baseSuccessData  = json
                }
            } catch (e: Exception) {
            }

            // A parsed body yields an alert when it carries a detail string, otherwise errors on
            // the individual fields.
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
     * Each of the three fields is set from its server entry after the base handling; a null entry
     * clears that field's earlier error.
     */
    override fun <T : BaseError> setFieldError(response: T) {
        super.setFieldError(response)

        if (response is NetRegistrationBodyError) {
            binding.editEmail.error = response.email.asStringFieldOrNull()
            binding.editPassword.error = response.password1.asStringFieldOrNull()
            binding.editPasswordRepeat.error = response.password2.asStringFieldOrNull()
        }
    }

    /**
     * handleClick goes through callOnClick, so it triggers the listener set in onViewCreated;
     * called before onCreateView, the lateinit binding throws.
     */
    companion object {
        // ClickListenerAdapter runs the register button's click.
        @JvmStatic
        fun handleClick(fragment: RegistrationUserFragment, view: View) = fragment.binding.btnRegister.callOnClick()
    }
}
