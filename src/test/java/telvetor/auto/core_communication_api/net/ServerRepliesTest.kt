package telvetor.auto.core_communication_api.net

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import ru.renbenia.configurator.app.App
import telvetor.auto.core_communication_api.net.error.ErrorUtil
import telvetor.auto.core_communication_api.net.error.RetrofitException
import java.time.Instant
import java.util.Date

/**
 * Replies from the maker's server as the app reads them: error bodies through ErrorUtil, dates
 * through the app's Gson.
 */
@RunWith(RobolectricTestRunner::class)
class ServerRepliesTest {

    @Test
    fun errorWithDetailAndNonFieldErrorsShowsTheDetailOnce() {
        val body = """{"detail":"Wrong code","non_field_errors":["Try again"]}"""
            .toResponseBody("application/json".toMediaType())
        val failure = RetrofitException.asRetrofitException(HttpException(Response.error<Any>(400, body)))
        // Detail and non-field errors are joined by a newline, each appearing once.
        assertEquals("Wrong code\nTry again", ErrorUtil.getNetworkErrorMessage(failure))
    }

    @Test
    fun isoDatesWithFractionAndZoneReadAsTheirInstant() {
        val gson = App.appComponent!!.provideStorage()
        // 10:00 at +03:00 and 07:00Z are the same instant.
        val instant = Date.from(Instant.parse("2024-03-05T07:00:00.123Z"))
        assertEquals(instant, gson.fromJson("\"2024-03-05T10:00:00.123+03:00\"", Date::class.java))
        // Date holds milliseconds, so .123456 must reduce to .123 and still match.
        assertEquals(instant, gson.fromJson("\"2024-03-05T07:00:00.123456Z\"", Date::class.java))
    }
}
