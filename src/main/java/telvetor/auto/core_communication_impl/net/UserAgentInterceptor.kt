/*
 * Sets the User-Agent header on each request to the API level, OS release, app id and app version,
 * for example "Android SDK:33(13)/id/1.0". Because header is used, any earlier User-Agent value is
 * replaced.
 */
package telvetor.auto.core_communication_impl.net

import android.os.Build

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor(
    private val appId: String,
    private val appVersion: String,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().header(
            "User-Agent",
            "Android SDK:${Build.VERSION.SDK_INT}(${Build.VERSION.RELEASE})/$appId/$appVersion"
        )

        return chain.proceed(builder.build())
    }

}
