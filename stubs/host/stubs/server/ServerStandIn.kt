// Stand-in for the maker's servers (auth, user, telematics, firmware, support and the state web socket),
// served on this machine's loopback with OkHttp's MockWebServer for the tests and the start command.
// Its state lives in memory; its files are under stubs/server. Not app code.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.net.InetAddress
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer

/**
 * The server stand-in. [start] runs it once per class loader and points the app's
 * `core_communication_api.BuildConfig` endpoints at it through the `endpoint.*` system properties,
 * so it must run before the app first reads BuildConfig.
 */
class ServerStandIn private constructor(private val data: File) {

    private val server = MockWebServer()
    private val accounts = Accounts()
    private val support = Support()

    /** Notification settings per account and car: "pk:carId" → the full settings object. */
    private val notifications = HashMap<String, JsonObject>()

    /** Open web sockets and the session token each one authenticated with. */
    private val sockets = HashMap<WebSocket, String>()

    /** While set, the server is off the network: every request is cut off unanswered. */
    @Volatile var offline = false

    /** While set, files are sent chunked, with no declared length. */
    @Volatile var chunkedFiles = false

    /** Base URL, e.g. `http://localhost:40123`. */
    lateinit var url: String
        private set

    /** Every mail the server has sent, oldest first. */
    val mails: List<Accounts.Mail> get() = synchronized(this) { accounts.mails.toList() }

    /** The key in the last mail sent to [email] (e-mail verification or password reset), or null. */
    fun lastKeyTo(email: String): String? = synchronized(this) { accounts.mails.lastOrNull { it.to.equals(email, true) }?.key }

    /** Adds an account as registration and e-mail verification would. */
    @JvmOverloads
    fun addAccount(email: String, password: String, verified: Boolean = true) {
        synchronized(this) { accounts.create(email, password).verified = verified }
    }

    /** Shuts the server down at the end of a run. */
    fun stop() {
        server.shutdown()
        synchronized(Companion) { if (running === this) running = null }
    }

    private fun listen() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (offline) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                else synchronized(this@ServerStandIn) {
                    accounts.errors.clear()
                    try {
                        route(request)
                    } catch (e: BadRequest) {
                        json(400, e.errors)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        detail(500, "A server error occurred.")
                    }
                }
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        url = server.url("/").toString().removeSuffix("/")
        accounts.siteUrl = url
    }

    private fun route(request: RecordedRequest): MockResponse {
        val requestUrl = request.requestUrl!!
        val path = requestUrl.encodedPath
        val method = request.method!!
        if (path == "/state/") return MockResponse().withWebSocketUpgrade(StateSocket())
        if (path.startsWith("/media/") && method == "GET") return file(path)
        val car = CAR_NOTIFICATIONS.matchEntire(path)
        return when (method to (if (car != null) "/v3/cars/{id}/device_notifications/" else path)) {
            // AuthApi: no session token
            "POST" to "/v1/login/" -> accounts.logIn(body(request))
            "POST" to "/v1/registration/token/" -> json(200, mapOf("token" to accounts.issueRegistrationToken()))
            "POST" to "/v1/registration/" -> registrationTokenChecked(request) { accounts.register(body(request)) }
            "POST" to "/v1/registration/verify-email/" -> accounts.verifyEmail(body(request))
            "POST" to "/v1/password/reset/" -> registrationTokenChecked(request) { accounts.resetPassword(body(request)) }
            "POST" to "/v1/google/login/" -> accounts.googleLogIn(body(request))
            // UserAuthApi: session token
            "GET" to "/v1/user/" -> signedIn(request) { json(200, it.toJson()) }
            "PUT" to "/v1/user/" -> signedIn(request) { accounts.update(it, body(request)) }
            "DELETE" to "/v1/user/delete/" -> signedIn(request) { closeSockets(accounts.delete(it)); detail(200, "The account is deleted.") }
            "POST" to "/v1/logout/" -> signedIn(request) { closeSockets(accounts.logOut(token(request)!!)); detail(200, "Successfully logged out.") }
            "POST" to "/v1/logout/all/" -> signedIn(request) { closeSockets(accounts.logOutAll(it)); detail(200, "Successfully logged out.") }
            "POST" to "/v1/password/change/" -> signedIn(request) { accounts.changePassword(it, body(request)) }
            "POST" to "/v1/registration/resend-verification/" -> signedIn(request) { registrationTokenChecked(request) { accounts.resendVerification(body(request)) } }
            // ServerApi: session token (the event types are public: a demo session has none)
            "GET" to "/v3/events/" -> MockResponse().setHeader("Content-Type", JSON).setBody(File(data, "events.json").readText())
            "GET" to "/v3/cars/{id}/device_notifications/" -> signedIn(request) { json(200, notificationsOf(it, car!!.groupValues[1])) }
            "PATCH" to "/v3/cars/{id}/device_notifications/" -> signedIn(request) { patchNotifications(it, car!!.groupValues[1], body(request)) }
            // FirmwareApi: no headers, the list is behind the day key
            "GET" to "/conf/v1/scherkhan/firmware/" -> firmwareList(requestUrl.queryParameter("sk"))
            // SupportApi: no headers
            "POST" to "/support/v1/calculate_key/" -> support.request(body(request))
            "GET" to "/support/v1/calculate_key/" -> support.poll(requestUrl.queryParameter("l"))
            else -> if (path in KNOWN_PATHS || car != null) detail(405, "Method \"$method\" not allowed.") else detail(404, "Not found.")
        }
    }

    /** Runs [action] for the account whose `Authorization: Token …` header names a live session; 401 otherwise. */
    private fun signedIn(request: RecordedRequest, action: (Accounts.Account) -> MockResponse): MockResponse {
        if (request.getHeader("Authorization") == null) return detail(401, "Authentication credentials were not provided.")
        val token = token(request)
        if (token.isNullOrEmpty()) return detail(401, "Invalid token header. No credentials provided.")
        val account = accounts.sessions[token] ?: return detail(401, "Invalid token.")
        return action(account)
    }

    private fun token(request: RecordedRequest): String? =
        request.getHeader("Authorization")?.takeIf { it.startsWith("Token ") }?.substring(6)?.trim()

    /** Registration, password reset and resend need the token of `POST /v1/registration/token/`. */
    private fun registrationTokenChecked(request: RecordedRequest, action: () -> MockResponse): MockResponse =
        if (accounts.registrationTokens.contains(request.getHeader("X-Registration-Token"))) action()
        else detail(403, "Invalid registration token.")

    private fun firmwareList(sk: String?): MockResponse {
        if (sk.isNullOrEmpty()) throw BadRequest(mapOf("sk" to listOf("This field is required.")))
        if (sk != dayKey()) return detail(403, "Invalid key.")
        return MockResponse().setHeader("Content-Type", JSON).setBody(File(data, "catalogue.json").readText())
    }

    private fun file(path: String): MockResponse {
        val root = File(data, "media").canonicalFile
        val file = File(data, path).canonicalFile
        if (!file.path.startsWith(root.path + File.separator) || !file.isFile) return detail(404, "Not found.")
        val type = when (file.extension) {
            "pdf" -> "application/pdf"
            "zip" -> "application/zip"
            else -> "application/octet-stream"
        }
        val response = MockResponse().setHeader("Content-Type", type)
        return if (chunkedFiles) response.setChunkedBody(Buffer().write(file.readBytes()), 4096)
        else response.setBody(Buffer().write(file.readBytes()))
    }

    private fun notificationsOf(account: Accounts.Account, carId: String): JsonObject =
        notifications.getOrPut("${account.pk}:$carId") {
            JsonObject().apply {
                for (field in NOTIFICATION_FIELDS) {
                    if (field.startsWith("phone_") && !field.endsWith("notifications")) addProperty(field, "")
                    else add(field, JsonArray())
                }
            }
        }

    /** Applies the fields the body names (others are ignored), after checking each; answers the full settings. */
    private fun patchNotifications(account: Accounts.Account, carId: String, body: JsonObject): MockResponse {
        val errors = LinkedHashMap<String, List<String>>()
        for ((field, value) in body.entrySet()) {
            if (field !in NOTIFICATION_FIELDS) continue
            val isList = field.endsWith("notifications")
            val problem = when {
                isList && !value.isJsonArray -> "Expected a list of items but got type \"${typeName(value)}\"."
                isList && value.asJsonArray.any { !it.isJsonPrimitive || !it.asJsonPrimitive.isNumber || it.asDouble % 1 != 0.0 } -> "A valid integer is required."
                !isList && !(value.isJsonPrimitive && value.asJsonPrimitive.isString) && !value.isJsonNull -> "Not a valid string."
                !isList && !value.isJsonNull && !Accounts.isPhone(value.asString) -> "Enter a valid phone number."
                else -> null
            }
            if (problem != null) errors[field] = listOf(problem)
        }
        if (errors.isNotEmpty()) throw BadRequest(errors)
        val settings = notificationsOf(account, carId)
        for ((field, value) in body.entrySet()) {
            if (field in NOTIFICATION_FIELDS) settings.add(field, if (value.isJsonNull) JsonPrimitive("") else value)
        }
        return json(200, settings)
    }

    private fun closeSockets(tokens: Collection<String>) {
        for ((socket, token) in sockets.entries.toList()) {
            if (token in tokens) {
                socket.close(POLICY_VIOLATION, "Session ended")
                sockets.remove(socket)
            }
        }
    }

    /**
     * `/state/`: the app sends `{"data": token, "version": …, "type": "auth"}` once it is open. A live
     * session token keeps the socket open; anything else closes it with 1008, which logs the app out.
     */
    private inner class StateSocket : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            synchronized(this@ServerStandIn) {
                val message = try { JsonParser.parseString(text).asJsonObject } catch (e: Exception) { null }
                val type = message?.get("type")?.takeIf { it.isJsonPrimitive }?.asString
                val token = message?.get("data")?.takeIf { it.isJsonPrimitive }?.asString
                if (type == "auth" && token != null && accounts.sessions.containsKey(token)) {
                    sockets[webSocket] = token
                } else if (type == "auth") {
                    webSocket.close(POLICY_VIOLATION, "Invalid token.")
                } else if (!sockets.containsKey(webSocket)) {
                    webSocket.close(POLICY_VIOLATION, "Not authenticated.")
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@ServerStandIn) { sockets.remove(webSocket) }
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
            synchronized(this@ServerStandIn) { sockets.remove(webSocket) }
        }
    }

    /** A 400 answer: field name (or `detail`/`non_field_errors`) → messages. */
    class BadRequest(val errors: Map<String, Any>) : RuntimeException()

    private fun body(request: RecordedRequest): JsonObject {
        val text = request.body.clone().readUtf8()
        if (text.isBlank()) return JsonObject()
        return try {
            JsonParser.parseString(text).asJsonObject
        } catch (e: Exception) {
            throw BadRequest(mapOf("detail" to "JSON parse error - ${e.message}"))
        }
    }

    private fun typeName(value: JsonElement) = when {
        value.isJsonObject -> "dict"
        value.isJsonPrimitive && value.asJsonPrimitive.isString -> "str"
        value.isJsonPrimitive && value.asJsonPrimitive.isBoolean -> "bool"
        value.isJsonPrimitive -> "int"
        else -> "NoneType"
    }

    companion object {
        private const val JSON = "application/json"
        private val GSON = GsonBuilder().disableHtmlEscaping().create()
        private const val POLICY_VIOLATION = 1008

        /** The salt of the app's firmware list key (TimeUtils.getEncryption). */
        private const val FIRMWARE_SALT = "SECRET_SALT_PLACEHOLDER"

        private val CAR_NOTIFICATIONS = Regex("/v3/cars/(-?\\d+)/device_notifications/")
        private val NOTIFICATION_FIELDS = listOf("email_notifications", "push_notifications") +
            (1..4).flatMap { listOf("phone_$it", "phone_${it}_call_notifications", "phone_${it}_sms_notifications") }
        private val KNOWN_PATHS = setOf(
            "/v1/login/", "/v1/registration/token/", "/v1/registration/", "/v1/registration/verify-email/",
            "/v1/password/reset/", "/v1/google/login/", "/v1/user/", "/v1/user/delete/", "/v1/logout/",
            "/v1/logout/all/", "/v1/password/change/", "/v1/registration/resend-verification/", "/v3/events/",
            "/conf/v1/scherkhan/firmware/", "/support/v1/calculate_key/"
        )

        private var running: ServerStandIn? = null

        /**
         * Starts the stand-in (once; later calls return the running one) and sets the
         * `endpoint.auth`, `endpoint.api`, `endpoint.firmware` and `endpoint.ws_state` system properties
         * that the app's BuildConfig reads, and `endpoint.connection_guide`, the guide's address that
         * ActionScanFragmentToPdfRendererFragment reads. [data] is the folder of catalogue.json, events.json and media/.
         */
        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun start(data: File = File("stubs/server")): ServerStandIn {
            running?.let { return it }
            val standIn = ServerStandIn(data)
            standIn.listen()
            System.setProperty("endpoint.auth", standIn.url)
            System.setProperty("endpoint.api", standIn.url)
            System.setProperty("endpoint.firmware", standIn.url)
            System.setProperty("endpoint.ws_state", standIn.url.replaceFirst("http", "ws") + "/state/")
            System.setProperty("endpoint.connection_guide", standIn.url + "/media/docs/PairingSKConfig.pdf")
            // BuildConfig keeps what it read first: starting after the app has read it would leave
            // the app on the other addresses.
            check(telvetor.auto.core_communication_api.BuildConfig.AUTH_ENDPOINT == standIn.url) {
                "The server stand-in started after the app read BuildConfig; start it before the app"
            }
            println("Server stand-in at ${standIn.url}")
            running = standIn
            return standIn
        }

        /** md5 hex of "<dd-MM-yyyy in GMT>:<salt>", the app's key for the firmware list (a new one each GMT day). */
        fun dayKey(date: Date = Date()): String {
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
            return md5("${format.format(date)}:$FIRMWARE_SALT")
        }

        internal fun md5(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        internal fun json(code: Int, body: Any): MockResponse =
            MockResponse().setResponseCode(code).setHeader("Content-Type", JSON).setBody(GSON.toJson(body))

        internal fun detail(code: Int, message: String) = json(code, mapOf("detail" to message))
    }
}
