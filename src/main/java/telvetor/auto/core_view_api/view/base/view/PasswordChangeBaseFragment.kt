package telvetor.auto.core_view_api.view.base.view

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.ui.binding.EditFormBinding

import dialog.SuccessDialogFragment

import com.google.gson.Gson

import telvetor.auto.core_communication_api.net.error.RetrofitException
import telvetor.auto.core_communication_api.net.error.base.BaseError
import telvetor.auto.core_communication_api.net.error.model.NetPasswordChangeBodyError
import telvetor.auto.core_utils.data.asStringFieldOrNull
import telvetor.auto.core_view_api.view.base.viewmodel.DeviceConfigViewModel

import org.json.JSONObject

import ru.renbenia.configurator.R

abstract class PasswordChangeBaseFragment : BaseFragment(){

    private lateinit var binding: EditFormBinding

    abstract val passwordChangeViewModel: DeviceConfigViewModel

    abstract fun onPasswordChanged()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens for the result keyed "passw_changed", the same tag the success dialog is shown
        // with, to run onPasswordChanged once it is dismissed.
        parentFragmentManager.setFragmentResultListener("passw_changed", this) { _, _ ->
            onPasswordChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_password_change, container, false)

        // Looks up a required view of the layout, failing with the resource name of a missing id
        fun <T : View> requireChild(id: Int): T = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The binding fields keep their generic names: phoneInput holds the current password,
        // nameInput and emailInput the new one and its repeat.
        binding = EditFormBinding(
            view as FrameLayout,
            requireChild(R.id.btnSave),
            requireChild(R.id.etNewPassword1),
            requireChild(R.id.etNewPassword2),
            requireChild(R.id.etPassword),
            requireChild(R.id.progressBar),
            requireChild(telvetor.nucleus5.R.id.scrollView)
        )
        return view
    }

    fun onError(th: Throwable) {
        Log.d("BaseActivity", "Network error: " + th.message)
        // Errors other than RetrofitException are only logged and show nothing to the user.
        if (th is RetrofitException) {
            var error: NetPasswordChangeBodyError? = null
            try {
                // An empty or non-JSON error body throws here and leaves error null, which falls
                // back to the generic network message.
                val s = JSONObject(th.response?.errorBody()?.charStream()?.readText() ?: "").toString()
                val errorObject = Gson().fromJson(s, NetPasswordChangeBodyError::class.java)
                error = errorObject
            } catch (ignore: Exception) {
            }
            // A top-level detail message wins over field errors; field errors are shown only when
            // detail is absent.
            if (error == null) {
                alert(R.string.network_error_text)
            } else if (error.getDetailAsString() != null) {
                alert(error.getDetailAsString()!!)
            } else {
                setFieldError(error)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        passwordChangeViewModel.error.observe(viewLifecycleOwner) { th ->
            th.get()?.let { onError(it) }
        }

        // Hides the form while a request runs, so the user cannot submit it twice.
        passwordChangeViewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress) {
                binding.scroll.visibility = View.GONE
                binding.progress.visibility = View.VISIBLE
            } else {
                binding.scroll.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
            }
        }

        passwordChangeViewModel.getConfirmation().observe(viewLifecycleOwner) {
            // get() returns null for an event already handled, so the dialog is not shown again
            // when the observer re-attaches.
            if (it.get() != null) {
                val bundle = Bundle()
                bundle.putString("message", this.getString(R.string.fragment_password_change_success_text))
                val changeDialog = SuccessDialogFragment()
                changeDialog.arguments = bundle
                changeDialog.show(parentFragmentManager, "passw_changed")
            }
        }

        binding.submitButton.setOnClickListener {
            if (checkValidInput()) {
                // Arguments go in the order current password, new password, repeated new password.
                passwordChangeViewModel.saveDevice(
                    binding.phoneInput.text.toString(),
                    binding.nameInput.text.toString(),
                    binding.emailInput.text.toString(),
                )
            }
        }
    }

    override fun <T : BaseError> setFieldError(response: T) {
        super.setFieldError(response)
        if (response is NetPasswordChangeBodyError) {
            binding.phoneInput.error = response.oldPassword.asStringFieldOrNull()
            binding.nameInput.error = response.newPassword1.asStringFieldOrNull()
            binding.emailInput.error = response.newPassword2.asStringFieldOrNull()
        }
    }

    /**
     * Checks every field instead of stopping at the first error, so all problems show at once.
     */
    private fun checkValidInput(): Boolean {
        var valid = true
        if (TextUtils.isEmpty(binding.phoneInput.text.toString())) {
            binding.phoneInput.error = getString(R.string.input_empty_error_text)
            valid = false
        }
        if (TextUtils.isEmpty(binding.nameInput.text.toString())) {
            binding.nameInput.error = getString(R.string.input_empty_error_text)
            valid = false
        } else {
            // The match check runs only when the new password is filled in; an empty repeat with a
            // filled new password fails as a mismatch.
            if (!TextUtils.equals(
                    binding.nameInput.text.toString(),
                    binding.emailInput.text.toString()
                )
            ) {
                binding.emailInput.error =
                    getString(R.string.input_not_equal_error_text)
                valid = false
            }
        }
        return valid
    }
}
