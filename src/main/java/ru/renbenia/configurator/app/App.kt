package ru.renbenia.configurator.app

import android.app.Application
import androidx.preference.PreferenceManager
import app.di.AppComponent
import app.di.AppModule
import app.di.SessionComponent
import app.di.realm.ContextModule
import app.di2.DiModule
import ble.DeviceManagerModule
import dispatch.ViewDispatcherModule
import io.realm.Realm
import io.realm.RealmConfiguration
import ru.renbenia.configurator.model.RealmMigrationModel
import telvetor.auto.core_communication_api.realm.RealmCoreCommunicationApiModule
import telvetor.auto.core_communication_impl.net.di.AuthModule
import telvetor.auto.core_communication_impl.net.di.FirmwareApiModule
import telvetor.auto.core_vehicle_manager_api.SessionProvider

/**
 * Builds the application graph and restores the session the user left.
 */
class App : Application() {

    lateinit var sessionProvider: SessionProvider

    override fun onCreate() {
        super.onCreate()
        // Each start is counted; ScanActivity.addReview asks for a review after ten.
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        preferences.edit().putInt("app_start_count", preferences.getInt("app_start_count", 0) + 1).apply()
        // The database comes first: the device manager reads the stored units as it is created.
        Realm.init(this)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .modules(RealmCoreCommunicationApiModule())
                .schemaVersion(1)
                .migration(RealmMigrationModel(this))
                .build()
        )
        val component = AppComponent(
            ContextModule(this),
            AppModule(),
            AuthModule(),
            DeviceManagerModule(),
            FirmwareApiModule(),
            DiModule(),
            ViewDispatcherModule(),
        )
        appComponent = component
        component.inject(this)
        sessionProvider.refreshSession()
    }

    companion object {
        /**
         * The application graph, set in onCreate.
         */
        @JvmField
        var appComponent: AppComponent? = null

        /**
         * The graph of the running session; null while no session runs.
         */
        @JvmField
        var sessionComponent: SessionComponent? = null
    }
}
