/*
 * Builds the application-wide object graph by hand: initialize turns each module factory into a
 * Provider and hands earlier providers to later factories. Most bindings are wrapped in
 * DoubleCheck, so an object is only created on the first get() and every later call returns that
 * same instance. The App and the presenters get their dependencies through the inject methods,
 * which assign fields straight from these providers, and the accessor methods expose the same
 * cached objects. addSession passes this graph to a new SessionComponent, which reads the public
 * provider fields directly, so they must all be set before any session is made.
 */
package app.di;

import android.content.Context;

import app.di.realm.ContextModule;
import appcontext.ContextModule_ProvideContextFactory;
import appcontext.RxSharedPreferencesProvider;
import appcontext.SharedPreferencesProvider;
import appcontext.StorageProvider;

import ble.DeviceManagerModule;
import ble.DeviceManagerProvider;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.polidea.rxandroidble2.RxBleClient;

import dispatch.ViewDispatcherModule;
import dispatch.ViewDispatcherProvider;

import dispatcher.ViewDispatcher;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import telvetor.auto.core_communication_api.ble.DeviceManager;
import telvetor.auto.core_communication_api.bus.StateBus;
import telvetor.auto.core_communication_api.net.AuthApi;
import telvetor.auto.core_communication_api.net.FirmwareApi;
import telvetor.auto.core_communication_impl.net.di.AuthModule;
import telvetor.auto.core_communication_impl.net.di.AuthModule_ProvideAuthApiServiceFactory;
import telvetor.auto.core_communication_impl.net.di.FirmwareApiModule;
import telvetor.auto.core_communication_impl.net.di.FirmwareApiModule_ProvideServerApiFactory;
import telvetor.auto.core_vehicle_manager_api.SessionProvider;
import telvetor.auto.core_view_api.view.base.viewmodel.PdfShowViewModelImpl;
import telvetor.auto.core_view_api.view.base.viewmodel.ContextFirmwareApiProvider;
import telvetor.auto.core_view_api.view.base.viewmodel.PdfShowViewModelFactoryImpl;

import presenter.LoginPresenter;
import presenters.PasswordResetPresenter;
import presenters.RegistrationUserPresenter;

import javax.inject.Provider;

import ru.renbenia.configurator.app.App;
import ru.renbenia.configurator.ui.splash.viewmodel.SplashPresenter;

import sessiongraph.AppComponentBase;

import app.di2.DiModule;
import app.vehicle.manager.VehicleManager;
import settings.SettingsProvider;

import com.google.gson.Gson;

public final class AppComponent implements AppComponentContract {
    /**
     * Self-reference passed to every SessionComponent by addSession, so each session reads the
     * provider fields below from this same instance.
     */
    public final AppComponent appComponent;
    public Provider<Context> contextProvider;
    public Provider<FirmwareApi> firmwareApiProvider;
    public Provider<PdfShowViewModelImpl.PdfShowViewModelFactory> pdfShowViewModelProvider;
    public Provider<RxBleClient> rxBleClientProvider;
    public Provider<StateBus> stateBusProvider;
    public Provider<DeviceManager> deviceManagerProvider;
    public Provider<ViewDispatcher> viewDispatcherProvider;
    public Provider<SessionProvider> sessionProviderProvider;
    public Provider<String> appIdProvider;
    public Provider<String> appVersionProvider;
    public Provider<AuthApi> authApiProvider;
    public Provider<RxSharedPreferences> rxSharedPreferencesProvider;
    public Provider<VehicleManager> settingsProvider;
    public Provider<Gson> storageProvider;

    /**
     * The whole graph is wired inside the constructor, so the public provider fields are valid
     * once it returns and only then can addSession be called.
     */
    public AppComponent(ContextModule contextModule, AppModule appModule, AuthModule authModule, DeviceManagerModule deviceManagerModule, FirmwareApiModule firmwareApiModule, DiModule diModule, ViewDispatcherModule viewDispatcherModule) {
        this.appComponent = this;
        initialize(contextModule, appModule, authModule, deviceManagerModule, firmwareApiModule, diModule, viewDispatcherModule);
    }

    /**
     * Order matters here: each factory receives the provider fields as they stand when it is
     * constructed, so a provider must be assigned above any line that passes it on. Moving the
     * RxBleClient assignment below the device manager one would hand DeviceManagerProvider a null
     * provider.
     */
    private void initialize(ContextModule contextModule, AppModule appModule, AuthModule authModule, DeviceManagerModule deviceManagerModule, FirmwareApiModule firmwareApiModule, DiModule diModule, ViewDispatcherModule viewDispatcherModule) {
        // DoubleCheck.provider makes each binding a lazy singleton for this graph: the wrapped
        // factory runs on the first get() and later calls return the stored object.
        this.contextProvider = DoubleCheck.provider(new ContextModule_ProvideContextFactory(contextModule));
        this.firmwareApiProvider = DoubleCheck.provider(FirmwareApiModule_ProvideServerApiFactory.create(firmwareApiModule));
        // This holder receives the two providers themselves, which is why both fields must be
        // assigned on the lines above.
        ContextFirmwareApiProvider create = new ContextFirmwareApiProvider(this.contextProvider, this.firmwareApiProvider);
        PdfShowViewModelFactoryImpl pdfShowViewModelFactory = new PdfShowViewModelFactoryImpl(create);
        // InstanceFactory wraps an already built object, so every get() returns this one factory
        // instance without any DoubleCheck.
        this.pdfShowViewModelProvider = InstanceFactory.create(pdfShowViewModelFactory);
        this.rxBleClientProvider = DoubleCheck.provider(new RxBleClientProvider(appModule, this.contextProvider));
        this.stateBusProvider = DoubleCheck.provider(new StateBusProvider(appModule));
        // Receives the context, RxBleClient and StateBus providers, all assigned above. The same
        // StateBus provider is later handed to several session objects.
        this.deviceManagerProvider = DoubleCheck.provider(new DeviceManagerProvider(deviceManagerModule, this.contextProvider, this.rxBleClientProvider, this.stateBusProvider));
        this.viewDispatcherProvider = DoubleCheck.provider(new ViewDispatcherProvider(viewDispatcherModule, this.contextProvider));
        // SessionProviderProvider.get() fetches the context, the device manager and the view
        // dispatcher in that order, so the first request for the session provider also creates
        // those three singletons.
        this.sessionProviderProvider = DoubleCheck.provider(new SessionProviderProvider(appModule, this.contextProvider, this.deviceManagerProvider, this.viewDispatcherProvider));
        this.appIdProvider = DoubleCheck.provider(new AppIdProvider(appModule));
        this.appVersionProvider = DoubleCheck.provider(new AppVersionProvider(appModule));
        // The auth API factory gets the fixed application id and version strings through their own
        // cached providers.
        this.authApiProvider = DoubleCheck.provider(AuthModule_ProvideAuthApiServiceFactory.create(authModule, this.appIdProvider, this.appVersionProvider));
        // This provider is kept only in a raw local: the SharedPreferences it yields is cached,
        // but only the reactive preferences factory on the next line receives it.
        Provider sharedPreferencesProvider = DoubleCheck.provider(new SharedPreferencesProvider(contextModule, this.contextProvider));
        // Assigns the field and a local in one statement; the local passed to SettingsProvider is
        // the same provider object as the field.
        Provider rxPreferencesProvider = this.rxSharedPreferencesProvider = DoubleCheck.provider(new RxSharedPreferencesProvider(contextModule, sharedPreferencesProvider));
        // Despite the field's name, this yields a VehicleManager, built by SettingsProvider from
        // the context and the reactive preferences.
        this.settingsProvider = DoubleCheck.provider(new SettingsProvider(diModule, this.contextProvider, rxPreferencesProvider));
        // Yields the Gson instance that session factories receive alongside their other
        // dependencies.
        this.storageProvider = DoubleCheck.provider(new StorageProvider(contextModule));
    }

    @Override
    public final AppComponentBase addSession() {
        // Each call builds a new SessionComponent with its own per-session singletons, and only
        // the objects held by this graph are shared between sessions.
        return new SessionComponent(this.appComponent);
    }

    @Override
    public final PdfShowViewModelImpl.PdfShowViewModelFactory getPdfShowViewModel() {
        // Returns the one factory instance created in initialize, whatever the number of calls.
        return this.pdfShowViewModelProvider.get();
    }

    @Override
    public final void inject(App app) {
        // The first call creates the SessionManager, and through it the context, device manager
        // and view dispatcher singletons.
        app.sessionProvider = this.sessionProviderProvider.get();
        // Creates the device manager singleton
        this.deviceManagerProvider.get();
    }

    @Override
    public final void inject(LoginPresenter mainPresenter) {
        // Each assigned value is the graph-wide instance, so every presenter injected here shares
        // the same session provider, auth API, device manager and preferences.
        mainPresenter.context = this.contextProvider.get();
        mainPresenter.sessionProvider = this.sessionProviderProvider.get();
        mainPresenter.authApi = this.authApiProvider.get();
        mainPresenter.bleDeviceManager = this.deviceManagerProvider.get();
        mainPresenter.rxSharedPreferences = this.rxSharedPreferencesProvider.get();
        mainPresenter.viewDispatcher = this.viewDispatcherProvider.get();
    }

    @Override
    public final void inject(RegistrationUserPresenter registrationUserPresenter) {
        registrationUserPresenter.authApi = this.authApiProvider.get();
        this.contextProvider.get();
        registrationUserPresenter.sessionProvider = this.sessionProviderProvider.get();
        registrationUserPresenter.viewDispatcher = this.viewDispatcherProvider.get();
    }

    @Override
    public final void inject(PasswordResetPresenter passwordResetPresenter) {
        passwordResetPresenter.authApi = this.authApiProvider.get();
        passwordResetPresenter.sessionProvider = this.sessionProviderProvider.get();
    }

    @Override
    public final void inject(SplashPresenter splashPresenter) {
        this.contextProvider.get();
        splashPresenter.sessionProvider = this.sessionProviderProvider.get();
        splashPresenter.authApi = this.authApiProvider.get();
        splashPresenter.viewDispatcher = this.viewDispatcherProvider.get();
    }
    /*
     * What the presenters read from the application graph, under the names they use.
     */
    public Context contextProvider() {
        return this.contextProvider.get();
    }

    public DeviceManager deviceManager() {
        return this.deviceManagerProvider.get();
    }

    public VehicleManager settings() {
        return this.settingsProvider.get();
    }

    public StateBus stateBus() {
        return this.stateBusProvider.get();
    }

    public RxSharedPreferences rxSharedPreferencesProvider() {
        return this.rxSharedPreferencesProvider.get();
    }

    /**
     * Returns the same cached Context as contextProvider(). Every accessor pair here with a
     * matching type, such as deviceManager() and provideDeviceManager(), returns one shared
     * instance.
     */
    public Context provideContext() {
        return this.contextProvider.get();
    }

    public FirmwareApi provideFirmwareApi() {
        return this.firmwareApiProvider.get();
    }

    /**
     * Returns the Gson created once by StorageProvider on the first call.
     */
    public Gson provideStorage() {
        return this.storageProvider.get();
    }

    public DeviceManager provideDeviceManager() {
        return this.deviceManagerProvider.get();
    }

    public StateBus provideStateBus() {
        return this.stateBusProvider.get();
    }

    /**
     * Same VehicleManager as settings(), taken from the provider held under the settings name.
     */
    public VehicleManager provideSettings() {
        return this.settingsProvider.get();
    }

    /**
     * The single RxBleClient built on the application context, created on the first call through
     * any path.
     */
    public RxBleClient provideRxBleClient() {
        return this.rxBleClientProvider.get();
    }
}
