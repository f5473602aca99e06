package telvetor.auto.core_view_api.view.base.view

import android.os.Bundle
import android.util.Log
import androidx.annotation.StringRes
import com.evernote.android.state.StateSaver
import dialog.SuccessDialogFragment
import com.google.gson.Gson
import telvetor.auto.core_communication_api.net.error.RetrofitException
import telvetor.auto.core_communication_api.net.error.base.BaseError
import telvetor.auto.core_view_api.view.base.viewmodel.StatefulRxPresenter
import telvetor.nucleus5.factory.PresenterFactory
import telvetor.nucleus5.view.NucleusSupportFragment
import org.json.JSONObject
import ru.renbenia.configurator.R

abstract class BaseMvpFragment<P : StatefulRxPresenter<*>> : NucleusSupportFragment<P>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //restore any retained state
        StateSaver.restoreInstanceState(this, savedInstanceState)
        // Read before the assignment below, so the wrapper calls the previous factory and not
        // itself.
        val oldFactory = super.getPresenterFactory()
        presenterFactory = PresenterFactory {
            val presenter = oldFactory.createPresenter()
            // requireContext throws unless the fragment is attached when the presenter is created.
            presenter.setupComponent(requireContext())
            presenter
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        //save our state into the Bundle
        StateSaver.saveInstanceState(this, bundle)
    }

    fun alert(@StringRes textId: Int) {
        alert(getString(textId))
    }

    open fun <T : BaseError> setFieldError(response: T) {
        response.getErrorMassage()?.let { alert(it) }
    }

    fun alert(text: String) {
        val args = Bundle()
        args.putString("message", text)
        val dialog = SuccessDialogFragment()
        dialog.arguments = args
        // Shown through the parent manager, so the dialog is owned by the host and not by this
        // fragment.
        dialog.show(parentFragmentManager, "tag_alert_dialog_message")
    }

    /**
     * Only RetrofitException is handled. A missing body, bad JSON or a mapping failure shows the
     * generic network alert. A mapped error goes to setFieldError instead.
     */
    inline fun <reified T : BaseError> asRetrofitException(throwable: Throwable) {
        Log.d("BaseActivity", "Network error: " + throwable.message)
        if (throwable is RetrofitException) {
            try {
                val errorBody = throwable.response?.errorBody()
                if (errorBody != null) {
                    val json = JSONObject(errorBody.charStream().readText())
                    setFieldError(Gson().fromJson(json.toString(), T::class.java))
                    return
                }
            } catch (ignored: Exception) {
            }
            alert(R.string.network_error_text)
        }
    }
}
