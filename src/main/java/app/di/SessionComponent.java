/*
 * Builds the per-session object graph on top of an AppComponent: the constructor reads the
 * parent's public provider fields, groups them into dependency holders, and wraps each view-model
 * factory with InstanceFactory so a screen always gets the same factory object. Network clients
 * (web socket, OkHttp, server, user-auth and support APIs) are wrapped in DoubleCheck, so each is
 * created lazily and at most once per session, while app-wide objects stay shared through the
 * parent. The web socket binding is chosen once, at construction, from the session kind the
 * parent's session provider reports.
 */
package app.di;

import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.polidea.rxandroidble2.RxBleClient;

import app.vehicle.manager.VehicleManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import telvetor.auto.core_communication_api.ble.DeviceManager;
import telvetor.auto.core_communication_api.bus.StateBus;
import telvetor.auto.core_communication_api.net.FirmwareApi;
import telvetor.auto.core_communication_api.net.ServerApi;
import telvetor.auto.core_communication_api.net.SupportApi;
import telvetor.auto.core_communication_api.net.UserAuthApi;
import telvetor.auto.core_communication_api.ws.WebSocketApi;
import telvetor.auto.core_communication_impl.net.di.SupportApiModule;
import telvetor.auto.core_communication_impl.net.di.SupportApiModule_ProvideSupportApiFactory;
import telvetor.auto.core_communication_impl.net.di.UserAuthApiModule;
import telvetor.auto.core_communication_impl.net.di.UserAuthApiModule_ProvideOkHttpClientFactory;
import telvetor.auto.core_communication_impl.net.di.UserAuthApiModule_ProvideUserAuthApiServiceFactory;
import telvetor.auto.core_communication_impl.ws.di.DemoWebSocketModule;
import telvetor.auto.core_communication_impl.ws.di.DemoWebSocketModule_ProvideWebSocketApiFactory;
import telvetor.auto.core_communication_impl.ws.di.WebSocketModule;
import telvetor.auto.core_communication_impl.ws.di.WebSocketModule_ProvideWebSocketFactory;
import telvetor.auto.core_vehicle_manager_api.SessionProvider;
import telvetor.auto.core_view_api.view.base.viewmodel.UserAuthApiProviderHolder;
import telvetor.auto.core_view_api.view.base.viewmodel.ProfilePersonalizationViewModelFactory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import ru.renbenia.configurator.ui.additional.viewmodel.ExecuteCommandListModelFactory;
import ru.renbenia.configurator.ui.auth.viewmodel.UserVerificationViewModelImpl;
import ru.renbenia.configurator.ui.additional.viewmodel.ExecuteCommandListModelProviders;
import ru.renbenia.configurator.ui.additional.viewmodel.IdleSpeedViewModelImpl;
import ru.renbenia.configurator.ui.canlist.viewmodel.CanListViewModelFactory;
import ru.renbenia.configurator.ui.device.viewmodel.DeviceDiagnosticsModelImpl;
import ru.renbenia.configurator.ui.device.viewmodel.DeviceViewModelFactory;
import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModelDependencies;
import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModelFactory;
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModelFactory;
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModelFactoryDeps;
import ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelFactory;
import ru.renbenia.configurator.ui.sequence.viewmodel.SequenceViewModelFactory;
import ru.renbenia.configurator.ui.sequence.viewmodel.SequenceViewModelProviders;

import device.ScanViewModelFactoryDeps;

import injection.CanListViewModelDependencies;

import modules.DeviceViewModelDependencies;

import sessiongraph.AppComponentBase;
import sessiongraph.ServerApiModule;
import sessiongraph.ServerApiProvider;

public final class SessionComponent implements AppComponentBase {
    /**
     * Parent graph. Every app-wide object this session uses comes from its provider fields, so
     * those must already be initialised.
     */
    public final AppComponent appComponent;
    /**
     * The raw Provider fields hold view-model factory objects, and the typed accessors below cast
     * their results back.
     */
    public Provider scanViewModelProvider;
    public Provider canListViewModelProvider;
    public Provider deviceViewModelProvider;
    public Provider inputsViewModelProvider;
    public Provider outputsViewModelProvider;
    public Provider sequenceViewModelProvider;
    public Provider additionalViewModelProvider;
    public Provider<WebSocketApi> webSocketApiProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<ServerApi> serverApiProvider;
    public Provider<UserAuthApi> userAuthApiProvider;
    public Provider mainViewModelProvider;
    public Provider<SupportApi> supportApiProvider;

    public SessionComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Modules are created fresh for each session, so no module object is shared between
        // sessions.
        WebSocketModule webSocketModule = new WebSocketModule();
        ServerApiModule serverApiModule = new ServerApiModule();
        UserAuthApiModule userAuthApiModule = new UserAuthApiModule();
        SupportApiModule supportApiModule = new SupportApiModule();
        // Local copies of the parent's providers, passed to the dependency holders below, so every
        // value they yield is still the app-wide singleton.
        Provider<Context> contextProvider = appComponent.contextProvider;
        Provider<RxBleClient> rxBleClientProvider = appComponent.rxBleClientProvider;
        Provider<DeviceManager> deviceManagerProvider = appComponent.deviceManagerProvider;
        Provider<VehicleManager> settingsProvider = appComponent.settingsProvider;
        Provider<RxSharedPreferences> rxSharedPreferencesProvider = appComponent.rxSharedPreferencesProvider;
        Provider<FirmwareApi> firmwareApiProvider = appComponent.firmwareApiProvider;
        // The scan screen takes the widest set of dependencies: context, BLE client, device
        // manager, VehicleManager, reactive preferences and the firmware API.
        ScanViewModelFactoryDeps scanDependencies = new ScanViewModelFactoryDeps(contextProvider, rxBleClientProvider, deviceManagerProvider, settingsProvider, rxSharedPreferencesProvider, firmwareApiProvider);
        ScanViewModelFactory scanViewModelFactory = new ScanViewModelFactory(scanDependencies);
        this.scanViewModelProvider = InstanceFactory.create(scanViewModelFactory);
        Provider<Gson> storageProvider = appComponent.storageProvider;
        // The Gson from the parent's storageProvider is passed alongside the context and the
        // firmware API.
        CanListViewModelDependencies vehicleDependencies = new CanListViewModelDependencies(contextProvider, firmwareApiProvider, storageProvider);
        CanListViewModelFactory canListViewModelFactory = new CanListViewModelFactory(vehicleDependencies);
        this.canListViewModelProvider = InstanceFactory.create(canListViewModelFactory);
        Provider<StateBus> stateBusProvider = appComponent.stateBusProvider;
        // The device view model is the only holder here that takes the reactive preferences
        // together with the StateBus.
        DeviceViewModelDependencies commandDependencies = new DeviceViewModelDependencies(settingsProvider, deviceManagerProvider, rxSharedPreferencesProvider, stateBusProvider);
        DeviceViewModelFactory deviceViewModelFactory = new DeviceViewModelFactory(commandDependencies);
        this.deviceViewModelProvider = InstanceFactory.create(deviceViewModelFactory);
        InputsViewModelDependencies inputsViewModelDependencies = new InputsViewModelDependencies(contextProvider, deviceManagerProvider, settingsProvider);
        InputsViewModelFactory inputsViewModelFactory = new InputsViewModelFactory(inputsViewModelDependencies);
        this.inputsViewModelProvider = InstanceFactory.create(inputsViewModelFactory);
        OutputsViewModelFactoryDeps outputsViewModelFactoryDeps = new OutputsViewModelFactoryDeps(contextProvider, deviceManagerProvider,
                settingsProvider);
        OutputsViewModelFactory outputsViewModelFactory = new OutputsViewModelFactory(outputsViewModelFactoryDeps);
        this.outputsViewModelProvider = InstanceFactory.create(outputsViewModelFactory);
        SequenceViewModelProviders sequenceViewModelProviders = new SequenceViewModelProviders(deviceManagerProvider,
                settingsProvider, stateBusProvider);
        SequenceViewModelFactory sequenceViewModelFactory = new SequenceViewModelFactory(sequenceViewModelProviders);
        this.sequenceViewModelProvider = InstanceFactory.create(sequenceViewModelFactory);
        ExecuteCommandListModelProviders executeCommandListModelProviders = new ExecuteCommandListModelProviders(settingsProvider,
                deviceManagerProvider);
        ExecuteCommandListModelFactory additionalViewModelFactory = new ExecuteCommandListModelFactory(executeCommandListModelProviders);
        this.additionalViewModelProvider = InstanceFactory.create(additionalViewModelFactory);
        // The server-backed socket provider is built first. Because DoubleCheck is lazy, its
        // factory never runs if a demo session replaces it below.
        this.webSocketApiProvider = DoubleCheck.provider(WebSocketModule_ProvideWebSocketFactory.create(webSocketModule, contextProvider, appComponent.appIdProvider, appComponent.appVersionProvider, stateBusProvider, deviceManagerProvider, storageProvider, appComponent.sessionProviderProvider));
        // A demo session replays the shipped socket data instead of connecting to the server.
        if (appComponent.sessionProviderProvider.get().getSessionKind() == SessionProvider.SessionKind.SESSION_KIND_DEMO) {
            // Calling sessionProviderProvider.get() in the condition forces the SessionManager,
            // together with its context, device manager and view dispatcher, to exist before this
            // constructor returns. The kind is read only here, so a session built as a demo keeps
            // the demo socket for its whole life, and switching kinds needs a fresh addSession.
            this.webSocketApiProvider = DoubleCheck.provider(DemoWebSocketModule_ProvideWebSocketApiFactory.create(new DemoWebSocketModule(), contextProvider, stateBusProvider, storageProvider));
        }
        // One cached OkHttpClient per session, built from the app id, the app version and the
        // session provider. It is shared by the server API and the user-auth API below.
        Provider okHttpProvider = this.okHttpClientProvider = DoubleCheck.provider(UserAuthApiModule_ProvideOkHttpClientFactory.create(userAuthApiModule, appComponent.appIdProvider, appComponent.appVersionProvider, appComponent.sessionProviderProvider));
        // This is the same provider as storageProvider above, read again from the parent.
        Provider<Gson> serverStorageProvider = appComponent.storageProvider;
        this.serverApiProvider = DoubleCheck.provider(new ServerApiProvider(serverApiModule, okHttpProvider, serverStorageProvider));
        // this.okHttpClientProvider is the same object as okHttpProvider, so both APIs use one
        // client per session.
        Provider userAuthProvider = this.userAuthApiProvider = DoubleCheck.provider(UserAuthApiModule_ProvideUserAuthApiServiceFactory.create(userAuthApiModule, appComponent.contextProvider, this.okHttpClientProvider, appComponent.storageProvider,
                appComponent.sessionProviderProvider));
        // The personalization factory is given the user-auth provider through this holder.
        UserAuthApiProviderHolder userAuthApiProviderHolder = new UserAuthApiProviderHolder(userAuthProvider);
        ProfilePersonalizationViewModelFactory profilePersonalizationViewModelFactory = new ProfilePersonalizationViewModelFactory(userAuthApiProviderHolder);
        this.mainViewModelProvider = InstanceFactory.create(profilePersonalizationViewModelFactory);
        // The support API needs only its module; like the other network clients, it is created on
        // the first get().
        this.supportApiProvider = DoubleCheck.provider(SupportApiModule_ProvideSupportApiFactory.create(supportApiModule));
    }
    /*
     * What the screens read from a session: its own objects and, through the parent graph, the
     * app-wide ones.
     */
    public AppComponent appComponent() {
        return this.appComponent;
    }

    /**
     * Cached per session: calls within one session return the same ServerApi, while another
     * SessionComponent builds its own.
     */
    public ServerApi serverApi() {
        return this.serverApiProvider.get();
    }

    /**
     * Returns the demo or server socket selected in the constructor, creating it on the first
     * call.
     */
    public WebSocketApi webSocket() {
        return this.webSocketApiProvider.get();
    }

    public UserVerificationViewModelImpl userVerificationViewModel() {
        // Builds a new view model on every call, combining the app-wide auth API and session
        // provider with this session's user-auth API.
        return new UserVerificationViewModelImpl(this.appComponent.authApiProvider.get(), this.userAuthApiProvider.get(), this.appComponent.sessionProviderProvider.get());
    }

    public Context context() {
        return this.appComponent.contextProvider.get();
    }

    public VehicleManager settings() {
        return this.appComponent.settingsProvider.get();
    }

    public DeviceManager deviceManager() {
        return this.appComponent.deviceManagerProvider.get();
    }

    public InputsViewModelFactory inputsViewModelFactory() {
        // The cast holds because this field was filled from an InputsViewModelFactory instance.
        // The same reasoning covers the two casts below.
        return (InputsViewModelFactory) this.inputsViewModelProvider.get();
    }

    public OutputsViewModelFactory outputsViewModelFactory() {
        return (OutputsViewModelFactory) this.outputsViewModelProvider.get();
    }

    public ExecuteCommandListModelFactory executeCommandListModelFactory() {
        return (ExecuteCommandListModelFactory) this.additionalViewModelProvider.get();
    }

    public IdleSpeedViewModelImpl executeCommandViewModel() {
        // Builds a fresh instance on every call; each one shares the app-wide VehicleManager and
        // device manager.
        return new IdleSpeedViewModelImpl(settings(), deviceManager());
    }

    public DeviceDiagnosticsModelImpl deviceDiagnosticsModel() {
        // Also new on each call. Its context, VehicleManager and device manager come from the
        // parent's cached providers.
        return new DeviceDiagnosticsModelImpl(context(), settings(), deviceManager());
    }
}
