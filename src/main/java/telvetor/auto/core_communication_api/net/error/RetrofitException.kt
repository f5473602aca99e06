package telvetor.auto.core_communication_api.net.error

import java.io.IOException

import kotlin.io.readText

import com.google.gson.Gson

import org.json.JSONObject

import retrofit2.HttpException
import retrofit2.Response

/**
 * Wraps every request failure with its URL, response and kind so callers can inspect it after a
 * single conversion.
 */
class RetrofitException private constructor(
        message: String?,
        /**
         * The request URL which produced the error.
         */
        val url: String?,
        /**
         * The Retrofit response object containing status code, headers, body, etc.
         */
        val response: Response<*>?,
        /**
         * What kind of error occurred.
         */
        val kind: Kind,
        exception: Throwable?
) : RuntimeException(message, exception) {

    /**
     * The event kind which triggered this error.
     */
    enum class Kind {
        /**
         * An [IOException] occurred while communicating to the server.
         */
        NETWORK,
        /**
         * A non-200 HTTP status code was received from the server.
         */
        HTTP,
        /**
         * An internal error occurred while attempting to execute a request. It is best practice to
         * re-throw this exception so your application crashes.
         */
        UNEXPECTED
    }

    inline fun <reified T> getErrorObject(): T? {
        return try {
            // Reads the whole error body; the body can be read only once, so a second call, or
            // toString afterwards, finds it consumed.
            val json = response?.errorBody()?.let { JSONObject(it.charStream().readText()) }
            if (json != null) {
                Gson().fromJson(json.toString(), T::class.java)
            } else null
        } catch (e: Exception) {
            // Any parse or mapping failure yields null instead of throwing.
            null
        }
    }

    /**
     * Calling this consumes the error body, so logging the exception first makes getErrorObject
     * return null afterwards.
     */
    override fun toString(): String {
        return (super.toString()
                + " : "
                + kind
                + " : "
                + url
                + " : "
                + response?.errorBody()?.let { it.string() })
    }

    companion object {
        private fun httpError(url: String?, response: Response<*>?, httpException: HttpException): RetrofitException {
            // Message is the status code and reason phrase, for example "404 Not Found", or
            // "Unknown" without a response.
            val message = response?.let { it.raw().code.toString() + " " + it.raw().message } ?: "Unknown"
            return RetrofitException(message, url, response, Kind.HTTP, httpException)
        }

        private fun networkError(exception: IOException): RetrofitException {
            return RetrofitException(exception.message, null, null, Kind.NETWORK, exception)
        }

        private fun unexpectedError(exception: Throwable): RetrofitException {
            return RetrofitException(exception.message, null, null, Kind.UNEXPECTED, exception)
        }

        /**
         * Idempotent: an existing RetrofitException is returned unchanged, so wrapping twice is
         * harmless.
         */
        fun asRetrofitException(throwable: Throwable): RetrofitException {
            // We had non-200 http error
            return when (throwable) {
                is RetrofitException -> {
                    throwable
                }
                is HttpException -> {
                    val e: HttpException = throwable
                    // The URL comes from the raw request of the response and is null when there is
                    // no response.
                    httpError(e.response()?.raw()?.request?.url?.toString(), e.response(), e)
                }
                // A network error happened
                is IOException -> networkError(throwable)
                // We don't know what happened. We need to simply convert to an unknown error
                else -> unexpectedError(throwable)
            }
        }
    }
}
