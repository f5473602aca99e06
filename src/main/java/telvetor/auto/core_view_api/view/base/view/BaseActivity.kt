package telvetor.auto.core_view_api.view.base.view

import android.os.Bundle
import android.util.Log
import androidx.annotation.StringRes
import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import dialog.SuccessDialogFragment
import com.google.gson.Gson
import telvetor.auto.core_communication_api.net.error.RetrofitException
import telvetor.auto.core_communication_api.net.error.base.BaseError
import telvetor.auto.core_view_api.view.base.viewmodel.StatefulRxPresenter
import telvetor.nucleus5.factory.PresenterFactory
import telvetor.nucleus5.view.NucleusAppCompatActivity
import org.json.JSONObject
import ru.renbenia.configurator.R

abstract class BaseActivity<P : StatefulRxPresenter<*>> : NucleusAppCompatActivity<P>() {

    @State
    var subtitle: CharSequence? = null
        set(value) {
            // The value is kept even without an action bar, so it can still be saved with the
            // instance state.
            field = value
            supportActionBar?.subtitle = value
        }


    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        supportActionBar?.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //restore any retained state
        StateSaver.restoreInstanceState(this, savedInstanceState)
        // Read before the assignment below, so the wrapper calls the previous factory and not
        // itself.
        val oldFactory = super.getPresenterFactory()
        presenterFactory = PresenterFactory {
            val presenter = oldFactory.createPresenter()
            // The application context keeps the presenter from holding this activity instance.
            presenter.setupComponent(this@BaseActivity.applicationContext)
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

    /**
     * Hook for subclasses to map server field errors. By default it shows the message, and nothing
     * at all when the message is null.
     */
    open fun <T : BaseError> setFieldError(response: T) {
        response.getErrorMassage()?.let { alert(it) }
    }

    fun alert(text: String) {
        val args = Bundle()
        args.putString("message", text)
        val dialog = SuccessDialogFragment()
        dialog.arguments = args
        // Each call adds a new dialog under the same tag. Earlier alerts are not replaced.
        dialog.show(supportFragmentManager, "tag_alert_dialog_message")
    }

    /**
     * Reified so that T's class reaches Gson. Other throwables are only logged. A missing,
     * unparsable or unmappable body ends in the generic network alert.
     */
    inline fun <reified T : BaseError> asRetrofitException(throwable: Throwable) {
        Log.d("BaseActivity", "Network error: " + throwable.message)
        if (throwable is RetrofitException) {
            try {
                val errorBody = throwable.response?.errorBody()
                if (errorBody != null) {
                    // Reading the body consumes it, so it can be parsed only once. A body that is
                    // not a JSON object throws here and falls through to the generic alert.
                    val json = JSONObject(errorBody.charStream().readText())
                    setFieldError(Gson().fromJson(json.toString(), T::class.java))
                    // Skips the generic alert once the parsed error has been handed to
                    // setFieldError.
                    return
                }
            } catch (ignored: Exception) {
            }
            alert(R.string.network_error_text)
        }
    }

}
