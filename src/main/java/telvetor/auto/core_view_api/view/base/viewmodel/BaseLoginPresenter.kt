/*
 * Drives four kinds of session start: email/password, Google token, raw token and demo. The public
 * entry methods store the inputs in @State fields and then call start with a request id. onCreate
 * registers one restartable per id, and each reads those fields when it runs. Each pipeline starts
 * the session on the io scheduler and reports success or error on the main thread. onCreate also
 * clears the previous user's data in the background.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.evernote.android.state.State
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import javax.inject.Inject
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.ble.model.BtDevice
import telvetor.auto.core_communication_api.net.AuthApi
import telvetor.auto.core_communication_api.net.model.GoogleCredentialsBody
import telvetor.auto.core_communication_api.net.model.NetCar
import telvetor.auto.core_communication_api.net.model.NetCredentialsBody
import telvetor.auto.core_communication_api.net.model.NetUser
import telvetor.auto.core_utils.data.RealmUtils
import telvetor.auto.core_utils.di.ApplicationContext
import telvetor.auto.core_vehicle_manager_api.SessionProvider
import password.PasswordResetListener
import dispatcher.ViewDispatcher

/**
 * Subclasses supply the PasswordResetListener view that receives onError.
 */
abstract class BaseLoginPresenter : StatefulRxPresenter<PasswordResetListener>() {

    /**
     * Each id selects one restartable registered in onCreate, so the values must stay distinct.
     */
    companion object {
        private const val REQUEST_INTERNET_SESSION = 100
        private const val REQUEST_GOOGLE_SESSION = 110
        private const val REQUEST_TOKEN_SESSION = 400
        private const val REQUEST_DEMO_SESSION = 200
    }

    @Inject
    lateinit var authApi: AuthApi
    @State
    var loginId: String? = null
    @State
    var key: String? = null
    @State
    var flags: Int = 0
    @State
    var activityClass: Class<out Activity>? = null

    @Inject
    lateinit var rxSharedPreferences: RxSharedPreferences
    @Inject
    lateinit var viewDispatcher: ViewDispatcher
    @Inject
    lateinit var sessionProvider: SessionProvider
    @Inject
    @ApplicationContext
    lateinit var context: Context
    @Inject
    lateinit var bleDeviceManager: DeviceManager

    fun login(email: String, password: String) {
        loginId = email
        key = password
        // An email of the form "t:<password>" uses the password directly as a session token
        if (email.length == password.length + 2 && email.startsWith("t:")) {
            val realPassword = email.substring(2)
            if (TextUtils.equals(realPassword, password)) {
                start(REQUEST_TOKEN_SESSION)
                return
            }
        }
        start(REQUEST_INTERNET_SESSION)
    }

    /**
     * Here loginId holds the Google ID token and key holds the public key, and both feed
     * GoogleCredentialsBody.
     */
    fun googleLogin(googleIdToken: String, publicKey: String) {
        this.loginId = googleIdToken
        this.key = publicKey
        start(REQUEST_GOOGLE_SESSION)
    }

    /**
     * The demo path reads neither loginId nor key, so it needs no credentials.
     */
    fun startDemoSession() {
        start(REQUEST_DEMO_SESSION)
    }

    fun isBluetoothConnectionsFound(): Boolean = bleDeviceManager.getBleDeviceCollection().isNotEmpty()

    /**
     * Registration happens here, so login, googleLogin and startDemoSession may only be called
     * after onCreate.
     */
    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        restartableFirst(REQUEST_INTERNET_SESSION, {
            // The credentials are read when the factory runs, not when it is registered, so
            // restored values are used. The session is started before the token is emitted, so
            // onLoginSuccess runs only after startSession returns.
            Observable.just(NetCredentialsBody(loginId, key))
                    .flatMap { authApi.logIn(it) }
                    .map { it.token }
                    .map { token ->
                        sessionProvider.startSession(token)
                        token
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }, { view, token ->
            viewDispatcher.onLoginSuccess()
        }, { view, throwable -> view.onError(throwable) })
        restartableFirst(REQUEST_GOOGLE_SESSION, {
            Observable.just(GoogleCredentialsBody(loginId, key))
                    .flatMap { authApi.googleLogIn(it) }
                    .map { it.token }
                    .map { token ->
                        sessionProvider.startSession(token)
                        token
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }, { view, token ->
            viewDispatcher.onLoginSuccess()
        }, { view, throwable -> view.onError(throwable) })

        restartableFirst(REQUEST_TOKEN_SESSION, {
            // In the token path, key is the password taken from "t:<password>" and is used as the
            // token with no network call.
            Observable.just(key)
                    .map { token ->
                        sessionProvider.startSession(token)
                        token
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }, { view, token ->
            viewDispatcher.onLoginSuccess()
        }, { view, throwable -> view.onError(throwable) })

        restartableFirst(REQUEST_DEMO_SESSION, {
            // The sessionKind is set to demo before the empty token is persisted and the session
            // refreshed.
            Observable.just("")
                    .map { token ->
                        sessionProvider.sessionKind = SessionProvider.SessionKind.SESSION_KIND_DEMO
                        sessionProvider.token = ""
                        sessionProvider.persistToken()
                        sessionProvider.refreshSession()
                        token
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }, { view, token ->
            viewDispatcher.onLoginSuccess()
        }, { view, throwable -> view.onError(throwable) })

        // Drop any data left from a previous session in the background
        add(Observable.fromCallable(Callable { clearSession() }).subscribeOn(Schedulers.io()).subscribe())
    }

    /**
     * Removes the stored FCM token, marks each known BLE device removed, then deletes the
     * BtDevice, NetUser and NetCar rows.
     */
    private fun clearSession() {
        rxSharedPreferences.getString("pref_key_fcm_token", "").delete()

        // The collection is read before the BtDevice rows are deleted, so each device can still be
        // marked removed.
        bleDeviceManager.getBleDeviceCollection().forEach { it.setRemoved() }
        RealmUtils.realmDeleteObjects(BtDevice::class.java)
        RealmUtils.realmDeleteObjects(NetUser::class.java)
        RealmUtils.realmDeleteObjects(NetCar::class.java)
    }

}
