/*
 * Adds an Authorization header of the form "Token <token>" to each request, reading the token from
 * SessionProvider on every call. When the response arrives it logs the code and calls logout on
 * HTTP 401. The response is returned unchanged either way.
 */
package telvetor.auto.core_communication_impl.net

import android.util.Log

import java.io.IOException
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

import telvetor.auto.core_vehicle_manager_api.SessionProvider

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val sessionProvider: SessionProvider) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val authorization = "Token ${sessionProvider.token}"
        val requestBuilder = chain.request().newBuilder().addHeader("Authorization", authorization)
        val response = chain.proceed(requestBuilder.build())

        Log.d("ServerModule", "Response code : ${response.code}")
        when (response.code) {
            HTTP_UNAUTHORIZED -> {
                sessionProvider.logout()
            }
        }
        return response
    }
}
