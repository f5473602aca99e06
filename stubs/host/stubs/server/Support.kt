// Stand-in for the maker's support server: immobiliser key calculation (/support/v1/calculate_key/), a
// request queued, worked on and answered over the app's polls, in memory. Part of ServerStandIn. Not app code.
package stubs.server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import stubs.server.ServerStandIn.BadRequest
import stubs.server.ServerStandIn.Companion.detail
import stubs.server.ServerStandIn.Companion.json

/** Not thread-safe: ServerStandIn calls it under its own lock. */
class Support {

    private class Job(val vin: String, val data: String) {
        var polls = 0
    }

    /** Requests by their `l` hash. */
    private val jobs = HashMap<String, Job>()

    /** `POST /support/v1/calculate_key/` `{model, serial, can, vin, data, l}`: queues (or requeues) the calculation. */
    fun request(body: JsonObject): MockResponse {
        val fields = listOf("model", "serial", "can", "vin", "data", "l").associateWith { body.get(it)?.takeIf { v -> v.isJsonPrimitive }?.asString }
        val missing = fields.filterValues { it.isNullOrBlank() }.keys
        if (missing.isNotEmpty()) throw BadRequest(missing.associateWith { listOf("This field may not be blank.") })
        jobs[fields["l"]!!] = Job(fields["vin"]!!, fields["data"]!!)
        return json(201, status("", IN_QUEUE))
    }

    /**
     * `GET /support/v1/calculate_key/?l=`: the first poll finds the request queued, the second in work,
     * later ones the result: the key, or an error when the collected data is not hex bytes or holds no
     * exchange (all bytes equal).
     */
    fun poll(l: String?): MockResponse {
        if (l.isNullOrBlank()) throw BadRequest(mapOf("l" to listOf("This field is required.")))
        val job = jobs[l] ?: return detail(404, "Not found.")
        job.polls++
        return json(200, when {
            job.polls == 1 -> status("", IN_QUEUE)
            job.polls == 2 -> status("", IN_WORK)
            !HEX.matches(job.data) -> status("", ERROR_INCORRECT_REQUEST)
            job.data.chunked(2).distinct().size < 2 -> status("", ERROR_LEARNING_IMPOSSIBLE)
            else -> status(ServerStandIn.md5("${job.vin}:${job.data.lowercase()}").substring(0, 16).uppercase(), READY)
        })
    }

    private fun status(key: String, details: String) = mapOf("key" to key, "details" to details)

    companion object {
        private val HEX = Regex("([0-9A-Fa-f]{2})+")

        // The texts the app's NetImmoLearn compares with.
        private const val IN_QUEUE = "в очереди"
        private const val IN_WORK = "в работе"
        private const val READY = "готово"
        private const val ERROR_INCORRECT_REQUEST = "ошибка, некорректный запрос"
        private const val ERROR_LEARNING_IMPOSSIBLE = "ошибка, обучение невозможно"
    }
}
