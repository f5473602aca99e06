// Stand-in for Google sign-in through Play services, which are not on this machine: while Robolectric runs,
// it answers the sign-in activity the app starts (Play services' SignInHubActivity) as Play services answer
// once the user has picked an account, with a made-up Google account whose id_token names its e-mail, so
// the server stand-in signs that e-mail in. Not app code; no real Google account is involved.
package stubs.signin

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import androidx.test.runner.intent.IntentCallback
import androidx.test.runner.intent.IntentMonitorRegistry
import androidx.test.runner.intent.IntentStubber
import androidx.test.runner.intent.IntentStubberRegistry
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.json.JSONObject
import java.util.Base64

/**
 * The account picker. [install] has Robolectric's instrumentation tell it of every activity the app starts
 * (androidx.test's intent monitor, told before the start). When that is the sign-in, it stands in as the
 * intent stubber for that one start (androidx.test's `IntentStubberRegistry`; it is not left loaded, since a
 * loaded stubber makes starts from other threads fail): the sign-in is not started but answered on the main
 * looper with RESULT_OK and the result Intent Play services give (`googleSignInAccount`), which the app reads
 * with `GoogleSignIn.getSignedInAccountFromIntent`. Every other intent starts as before.
 */
class GoogleSignInStandIn private constructor(val email: String) : IntentCallback, IntentStubber {
    companion object {
        const val SIGN_IN_HUB = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity"

        /** The stand-in answering now (held here: the intent monitor holds its callbacks weakly). */
        @Volatile
        @JvmStatic
        var current: GoogleSignInStandIn? = null
            private set

        /**
         * Answers the Google sign-ins of the running app with the account [email] (in place of a stand-in
         * installed before). Robolectric makes a new instrumentation for each test, so a test installs it.
         */
        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun install(email: String = "google@example.com"): GoogleSignInStandIn {
            val monitor = IntentMonitorRegistry.getInstance()
            current?.let { monitor.removeIntentCallback(it) }
            return GoogleSignInStandIn(email).also { monitor.addIntentCallback(it); current = it }
        }
    }

    override fun onIntentSent(intent: Intent) {
        if (intent.component?.className == SIGN_IN_HUB && !IntentStubberRegistry.isLoaded()) IntentStubberRegistry.load(this)
    }

    override fun getActivityResultForIntent(intent: Intent): Instrumentation.ActivityResult? {
        IntentStubberRegistry.reset()
        if (intent.component?.className != SIGN_IN_HUB) return null
        return Instrumentation.ActivityResult(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account()))
    }

    /**
     * The signed-in account: an id_token (a JWT whose payload names the user; its signature is not Google's)
     * and a one-time server auth code. The library builds accounts from Play services' parcel or, as here,
     * from its stored JSON form (`zab`): its public factories (`createDefault`, `fromAccount`) carry neither.
     */
    private fun account(): GoogleSignInAccount {
        val id = Integer.toUnsignedString(email.lowercase().hashCode())
        fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
        val payload = JSONObject(mapOf("iss" to "https://accounts.google.com", "sub" to id, "email" to email, "email_verified" to true))
        // Google's own id tokens are RS256-signed JWTs; this one's header says alg none and its
        // signature part is empty, so only a check that skips signatures accepts it.
        val account = JSONObject(mapOf("id" to id, "email" to email, "obfuscatedIdentifier" to id,
            "tokenId" to part("""{"alg":"none"}""") + "." + part(payload.toString()) + ".",
            "serverAuthCode" to "4/" + java.util.UUID.randomUUID(),
            "expirationTime" to (System.currentTimeMillis() / 1000 + 3600).toString(), "grantedScopes" to org.json.JSONArray()))
        return GoogleSignInAccount.zab(account.toString())!!
    }
}
