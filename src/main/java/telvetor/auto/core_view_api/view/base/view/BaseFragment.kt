package telvetor.auto.core_view_api.view.base.view

import android.os.Bundle
import android.util.Log
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import dialog.SuccessDialogFragment
import com.google.gson.Gson
import telvetor.auto.core_communication_api.net.error.RetrofitException
import telvetor.auto.core_communication_api.net.error.base.BaseError
import org.json.JSONObject
import ru.renbenia.configurator.R

/**
 * Plain fragment with the same alert and server-error handling as BaseActivity. Dialogs go through
 * the parent fragment manager.
 */
abstract class BaseFragment : Fragment() {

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
        dialog.show(parentFragmentManager, "tag_alert_dialog_message")
    }

    /**
     * Only RetrofitException is handled. Any failure while reading or mapping the body falls back
     * to the generic network alert.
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
