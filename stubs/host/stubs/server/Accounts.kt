// Stand-in for the maker's account server: accounts, sessions, registration tokens, e-mail verification,
// password reset and change, Google sign-in and the profile, all in memory. Part of ServerStandIn. Not app code.
package stubs.server

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.util.Base64
import okhttp3.mockwebserver.MockResponse
import stubs.server.ServerStandIn.BadRequest
import stubs.server.ServerStandIn.Companion.detail
import stubs.server.ServerStandIn.Companion.json

/** Not thread-safe: ServerStandIn calls it under its own lock. Errors are thrown as [BadRequest] (400). */
class Accounts {

    class Account(val pk: Long, var email: String, var password: String?) {
        var username: String = email
        var verified = false
        var phone = ""
        var firstName = ""
        var lastName = ""
        var patronymic = ""
        var gender = ""
        var birthDate: String? = null
        var locale = "en"
        var timeZone: String? = "UTC"

        /** The user as `GET /v1/user/` sends it (the keys of the app's NetUser). */
        fun toJson() = JsonObject().apply {
            addProperty("pk", pk)
            addProperty("username", username)
            addProperty("email", email)
            addProperty("phone", phone)
            addProperty("is_verified", verified)
            addProperty("first_name", firstName)
            addProperty("last_name", lastName)
            addProperty("patronymic", patronymic)
            addProperty("gender", gender)
            addProperty("birth_date", birthDate)
            addProperty("locale", locale)
            addProperty("time_zone", timeZone)
        }
    }

    /** A mail the server sent: a verification key (with the app link that carries it) or a password reset key (no link). */
    data class Mail(val to: String, val subject: String, val key: String, val link: String?)

    private val random = SecureRandom()
    private var nextPk = 1L
    private val byEmail = LinkedHashMap<String, Account>()
    private val verificationKeys = HashMap<String, Account>()

    /** Session token → account. */
    val sessions = HashMap<String, Account>()
    val registrationTokens = HashSet<String>()
    val mails = ArrayList<Mail>()
    var siteUrl = ""

    fun create(email: String, password: String?): Account =
        Account(nextPk++, email, password).also { byEmail[email.lowercase()] = it }

    fun issueRegistrationToken(): String = newKey().also { registrationTokens.add(it) }

    /** `POST /v1/login/` `{email, password}` → `{"key": token}` for a matching password. */
    fun logIn(body: JsonObject): MockResponse {
        val email = required(body, "email")
        val password = required(body, "password")
        failIfAny()
        val account = byEmail[email!!.lowercase()]
        if (account?.password == null || account.password != password) {
            throw BadRequest(mapOf("non_field_errors" to listOf("Unable to log in with provided credentials.")))
        }
        return json(200, mapOf("key" to newSession(account)))
    }

    /** `POST /v1/registration/` `{email, password1, password2}`: a new unverified account, mailed its key. */
    fun register(body: JsonObject): MockResponse {
        val email = required(body, "email")
        val password1 = required(body, "password1")
        val password2 = required(body, "password2")
        if (email != null && !isEmail(email)) errors["email"] = listOf("Enter a valid email address.")
        else if (email != null && byEmail.containsKey(email.lowercase())) errors["email"] = listOf("A user is already registered with this e-mail address.")
        if (password1 != null) checkPassword("password1", password1, email)
        failIfAny()
        if (password1 != password2) throw BadRequest(mapOf("non_field_errors" to listOf("The two password fields didn't match.")))
        val account = create(email!!, password1)
        mailVerification(account)
        return json(201, mapOf("key" to newSession(account)))
    }

    /** `POST /v1/registration/verify-email/` `{key}`: the key from the verification mail. */
    fun verifyEmail(body: JsonObject): MockResponse {
        val key = required(body, "key")
        failIfAny()
        val account = verificationKeys.remove(key) ?: return detail(404, "Not found.")
        account.verified = true
        return detail(200, "ok")
    }

    /** `POST /v1/registration/resend-verification/` `{email}`: a new verification mail. */
    fun resendVerification(body: JsonObject): MockResponse {
        val account = knownEmail(body)
        if (account.verified) throw BadRequest(mapOf("detail" to "This e-mail address is already verified."))
        mailVerification(account)
        return detail(200, "ok")
    }

    /** `POST /v1/password/reset/` `{email}`: mails a reset key. */
    fun resetPassword(body: JsonObject): MockResponse {
        val account = knownEmail(body)
        val key = newKey()
        send(Mail(account.email, "Password reset", key, null))
        return detail(200, "Password reset e-mail has been sent.")
    }

    /** `POST /v1/password/change/` `{old_password, new_password1, new_password2}`. */
    fun changePassword(account: Account, body: JsonObject): MockResponse {
        val old = required(body, "old_password")
        val new1 = required(body, "new_password1")
        val new2 = required(body, "new_password2")
        if (old != null && old != account.password) errors["old_password"] = listOf("Your old password was entered incorrectly. Please enter it again.")
        if (new1 != null) checkPassword("new_password1", new1, account.email)
        if (new1 != null && new2 != null && new1 != new2) errors["new_password2"] = listOf("The two password fields didn't match.")
        failIfAny()
        account.password = new1
        return detail(200, "New password has been saved.")
    }

    /**
     * `POST /v1/google/login/` `{id_token, access_token}`: the id_token is a JWT whose payload names the
     * e-mail (its signature is Google's and is not checked here). Signs in that account, or a new
     * verified one without a password.
     */
    fun googleLogIn(body: JsonObject): MockResponse {
        val idToken = required(body, "id_token")
        failIfAny()
        val email = try {
            val payload = String(Base64.getUrlDecoder().decode(idToken!!.split(".")[1].trimEnd('=')))
            com.google.gson.JsonParser.parseString(payload).asJsonObject.get("email")?.asString
        } catch (e: Exception) {
            null
        }
        if (email == null || !isEmail(email)) throw BadRequest(mapOf("non_field_errors" to listOf("Invalid id_token.")))
        val account = byEmail[email.lowercase()] ?: create(email, null)
        account.verified = true
        return json(200, mapOf("key" to newSession(account)))
    }

    /** `PUT /v1/user/`: the fields the body carries (NetUserBody), each checked. */
    fun update(account: Account, body: JsonObject): MockResponse {
        fun field(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString
        val username = field("username")
        val birthDate = field("birth_date")
        val gender = field("gender")
        val phone = field("phone")
        val zone = field("time_zone")
        if (username != null && username.isBlank()) errors["username"] = listOf("This field may not be blank.")
        else if (username != null && byEmail.values.any { it !== account && it.username.equals(username, true) }) errors["username"] = listOf("A user with that username already exists.")
        if (!birthDate.isNullOrEmpty()) {
            val date = try { LocalDate.parse(birthDate) } catch (e: DateTimeParseException) { null }
            if (date == null) errors["birth_date"] = listOf("Date has wrong format. Use one of these formats instead: YYYY-MM-DD.")
            else if (date.isAfter(LocalDate.now())) errors["birth_date"] = listOf("The date of birth cannot be in the future.")
        }
        if (gender != null && gender !in setOf("", "M", "F")) errors["gender"] = listOf("\"$gender\" is not a valid choice.")
        if (phone != null && !isPhone(phone)) errors["phone"] = listOf("Enter a valid phone number.")
        if (zone != null && zone.isNotEmpty() && runCatching { ZoneId.of(zone) }.isFailure) errors["time_zone"] = listOf("A valid timezone is required.")
        for (name in listOf("first_name", "last_name", "patronymic")) {
            if ((field(name)?.length ?: 0) > 150) errors[name] = listOf("Ensure this field has no more than 150 characters.")
        }
        failIfAny()
        username?.let { account.username = it }
        birthDate?.let { account.birthDate = it.ifEmpty { null } }
        gender?.let { account.gender = it }
        phone?.let { account.phone = it }
        zone?.let { account.timeZone = it.ifEmpty { null } }
        field("first_name")?.let { account.firstName = it }
        field("last_name")?.let { account.lastName = it }
        field("patronymic")?.let { account.patronymic = it }
        field("locale")?.let { account.locale = it }
        return json(200, account.toJson())
    }

    /** Ends one session; returns the tokens ended. */
    fun logOut(token: String): List<String> = listOfNotNull(token.takeIf { sessions.remove(it) != null })

    /** Ends every session of the account; returns the tokens ended. */
    fun logOutAll(account: Account): List<String> =
        sessions.filterValues { it === account }.keys.toList().onEach { sessions.remove(it) }

    fun delete(account: Account): List<String> {
        byEmail.remove(account.email.lowercase())
        verificationKeys.values.removeIf { it === account }
        return logOutAll(account)
    }

    private fun newSession(account: Account) = newKey().also { sessions[it] = account }

    private fun mailVerification(account: Account) {
        val key = newKey()
        verificationKeys[key] = account
        send(Mail(account.email, "Confirm your e-mail address", key, "$siteUrl/?confirm=email&key=$key"))
    }

    private fun send(mail: Mail) {
        mails.add(mail)
        println("Server stand-in mail to ${mail.to}: ${mail.subject}: ${mail.link ?: mail.key}")
    }

    private fun knownEmail(body: JsonObject): Account {
        val email = required(body, "email")
        if (email != null && !isEmail(email)) errors["email"] = listOf("Enter a valid email address.")
        failIfAny()
        return byEmail[email!!.lowercase()] ?: throw BadRequest(mapOf("email" to listOf("There is no account with this e-mail address.")))
    }

    /** Field errors of the request being handled; [failIfAny] answers them all at once. */
    internal val errors = LinkedHashMap<String, List<String>>()

    private fun required(body: JsonObject, name: String): String? {
        val value = body.get(name)
        return when {
            value == null || value.isJsonNull -> null.also { errors[name] = listOf("This field is required.") }
            !value.isJsonPrimitive -> null.also { errors[name] = listOf("Not a valid string.") }
            value.asString.isBlank() -> null.also { errors[name] = listOf("This field may not be blank.") }
            else -> value.asString
        }
    }

    private fun checkPassword(field: String, password: String, email: String?) {
        val problems = listOfNotNull(
            "This password is too short. It must contain at least 8 characters.".takeIf { password.length < 8 },
            "This password is entirely numeric.".takeIf { password.all { it.isDigit() } },
            "The password is too similar to the email.".takeIf { email != null && password.equals(email.substringBefore('@'), true) }
        )
        if (problems.isNotEmpty()) errors[field] = problems
    }

    private fun failIfAny() {
        if (errors.isEmpty()) return
        val all = LinkedHashMap<String, Any>(errors)
        errors.clear()
        throw BadRequest(all)
    }

    private fun newKey(): String = ByteArray(20).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val PHONE = Regex("\\+?\\d{5,15}")

        fun isEmail(text: String) = EMAIL.matches(text)

        /** Blank, or 5–15 digits with an optional leading + once spaces, dashes and brackets are left out. */
        fun isPhone(text: String) = text.isBlank() || PHONE.matches(text.replace(Regex("[\\s()-]"), ""))
    }
}
