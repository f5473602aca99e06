/*
 * Screen with three actions: resend the verification, log out, or phone technical support. Clicks
 * go to a view model taken from the session component, and the fragment observes its LiveData
 * streams. A successful resend opens a success dialog, network failures are decoded from the HTTP
 * error body into an alert or a field error, and other errors show as a toast. A phone call is
 * placed only once CALL_PHONE is granted, with a runtime request if needed. A fragment result
 * under the dialog's tag finishes the hosting activity.
 */
package ru.renbenia.configurator.ui.auth.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui.binding2.ButtonBarBinding
import dialog.SuccessDialogFragment
import com.google.gson.Gson
import kotlin.io.readText
import telvetor.auto.core_communication_api.net.error.RetrofitException
import telvetor.auto.core_communication_api.net.error.base.BaseError
import telvetor.auto.core_communication_api.net.error.model.NetResendVerificationBodyError
import telvetor.auto.core_view_api.view.base.view.BaseFragment
import telvetor.nucleus5.factory.RequiresPresenter
import org.json.JSONObject
import presenters.PasswordResetPresenter
import presentation.UserVerificationViewModel
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.auth.viewmodel.UserVerificationViewModelImpl

private const val TAG_SEND_DIALOG: String = "tag_verification_send"

@RequiresPresenter(PasswordResetPresenter::class)
class UserVerificationFragment : BaseFragment() {

    // The view model is built from the session component, with the fragment arguments as default state
    private val userVerificationViewModel: UserVerificationViewModel by createViewModelLazy(
        UserVerificationViewModelImpl::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(
                this@UserVerificationFragment,
                arguments ?: Bundle()
            ) {
                /**
                 * The factory ignores the key, the requested class and the handle, and returns the
                 * session component's instance; the !! throws if sessionComponent is null when the
                 * model is first used.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = App.sessionComponent!!.userVerificationViewModel() as T
            }
        }
    )
    private lateinit var binding: ButtonBarBinding

    /**
     * Registered as a property initializer so it happens before the fragment is created, as the
     * Activity Result API requires; a denied request does nothing.
     */
    private val callPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                onSupportCallClick()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle; when a result is set under the dialog tag, the whole
        // activity is closed, not just the dialog.
        parentFragmentManager.setFragmentResultListener(
            TAG_SEND_DIALOG,
            this
        ) { _, _ ->
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ButtonBarBinding.inflate(inflater, container, false).also {
            binding = it
        }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnEmailConfirm.setOnClickListener { userVerificationViewModel.resendVerification() }
            btnLogOut.setOnClickListener { userVerificationViewModel.logOut() }
            btnSupportCall.setOnClickListener { checkCallPermission() }
        }

        userVerificationViewModel.sendSuccess().observe(viewLifecycleOwner) { result ->
            val args = Bundle()
            args.putString("message", result.detail)
            args.putString("title", getString(R.string.fragment_user_verification_check_email_text))
            SuccessDialogFragment().apply {
                arguments = args
                prepare()
            }.show(parentFragmentManager, TAG_SEND_DIALOG)
        }

        userVerificationViewModel.networkErrors().observe(viewLifecycleOwner) { wrapper ->
            val throwable = wrapper.get() ?: return@observe
            Log.d("BaseActivity", "Network error: ${throwable.message}")
            // Errors other than RetrofitException are only logged.
            if (throwable is RetrofitException) {
                // Read the error body as a verification resend error; unreadable bodies give null
                val error: BaseError? = try {
                    // JSONObject parses the text first, so a non-JSON body throws and becomes
                    // null; a response without an error body also yields null.
                    throwable.response?.errorBody()?.let {
                        Gson().fromJson(
                            JSONObject(it.charStream().readText()).toString(),
                            NetResendVerificationBodyError::class.java
                        )
                    }
                } catch (e: Exception) {
                    null
                }
                when {
                    error == null -> alert(R.string.network_error_text)
                    error.detailAsString != null -> alert(error.detailAsString!!)
                    else -> setFieldError(error)
                }
            }
        }

        // Any other view model error is shown as a long toast of its toString text.
        userVerificationViewModel.error.observe(viewLifecycleOwner) {
            Toast.makeText(requireActivity(), it.toString(), Toast.LENGTH_LONG).show()
        }
    }

    private fun checkCallPermission() {
        // With the permission already held the call starts at once; otherwise the launcher asks,
        // and its callback places the call only on grant.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CALL_PHONE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            onSupportCallClick()
        } else {
            callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
        }
    }

    private fun onSupportCallClick() {
        // ACTION_CALL starts the call without the dialer, which is why CALL_PHONE is checked
        // first.
        with(Intent(Intent.ACTION_CALL)) {
            data = Uri.parse("tel:${getString(R.string.tech_support_phone)}")
            startActivity(this)
        }
    }

    /**
     * Static entry points for log out, the call permission result, the support button and the
     * dialog result, each reaching the same instance logic as the handlers set up above.
     */
    companion object {
        @JvmStatic
        fun onLogOutButtonClick(fragment: UserVerificationFragment, view: View) = fragment.userVerificationViewModel.logOut()

        @JvmStatic
        fun onCallPermissionResult(fragment: UserVerificationFragment, isGranted: Boolean) {
            if (isGranted) fragment.onSupportCallClick()
        }

        @JvmStatic
        fun onCallSupportButtonClick(fragment: UserVerificationFragment, view: View) = fragment.checkCallPermission()

        @JvmStatic
        fun onFragmentResult(fragment: UserVerificationFragment, key: String, bundle: Bundle) = fragment.requireActivity().finish()
    }
}
