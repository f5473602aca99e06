/*
 * Turns a failed network call into readable text. The throwable is cast to RetrofitException and
 * its error body is read either as raw text or as a BaseError whose detail and non-field text are
 * merged. Each public method falls back to the throwable's own message when the cast, the read or
 * the parse fails.
 */
package telvetor.auto.core_communication_api.net.error

import kotlin.io.readText
import kotlin.text.trimIndent

import com.google.gson.Gson

import telvetor.auto.core_communication_api.net.error.base.BaseError

import okhttp3.ResponseBody

import org.json.JSONObject

object ErrorUtil {

    fun <T : BaseError> getErrorMassage(errorClass: T?): String? {
        if (errorClass != null) {
            var massage = errorClass.getDetailAsString()
            // Плюсуем, если что-то еще пришло
            if (errorClass.getErrorMassage() != null) {
                val errorMassage = errorClass.getErrorMassage()
                // Detail and the extra message are joined with a space; if only one is present, or
                // the extra message already begins with the detail, one is returned alone.
                massage = if (massage != null && errorMassage?.startsWith(massage) != true) {
                    "$massage $errorMassage".trimIndent()
                } else {
                    errorMassage
                }
            }

            return massage
        } else {
            return null
        }
    }

    /**
     * Returns the raw error-body text. A throwable that is not a RetrofitException fails the cast,
     * is logged, and yields its message instead. An OkHttp body can be read only once, so this
     * method and getNetworkErrorMessage should not both read the same exception.
     */
    fun getNetworkErrorContent(throwable: Throwable): String? {
        var msg: String? = null
        try {
            val e = (throwable as RetrofitException)
            var responseBody: ResponseBody? = null
            val response = e.response
            if (response != null && response.errorBody() != null) {
                responseBody = response.errorBody()
            }
            msg = responseBody?.string()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return msg ?: throwable.message
    }

    fun getNetworkErrorMessage(throwable: Throwable): String? {
        var msg: String? = null
        try {
            val e = (throwable as RetrofitException)
            var errorClass: BaseError? = null
            try {
                errorClass = e.response?.errorBody()?.let {
                    Gson().fromJson(
                        JSONObject(it.charStream().readText()).toString(),
                        BaseError::class.java
                    )
                }
            } catch (notStandardFormat: Exception) {
            }
            // For the body {"detail":"Bad","non_field_errors":["x"]} this gives "Bad\nx". A body
            // that is not JSON leaves errorClass null, so the throwable's message is used.
            msg = getErrorMassage<BaseError>(errorClass)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return msg ?: throwable.message
    }



}
