/*
 * Creates a PdfShowViewModelImpl for a given saved-state handle, taking the context and firmware
 * API from the held providers on every create call rather than once.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

import telvetor.auto.core_communication_api.net.FirmwareApi;

@DaggerGenerated
public final class PdfShowViewModelFactoryImpl implements PdfShowViewModelImpl.PdfShowViewModelFactory {
    public final ContextFirmwareApiProvider factory;

    public PdfShowViewModelFactoryImpl(ContextFirmwareApiProvider contextFirmwareApiProvider) {
        this.factory = contextFirmwareApiProvider;
    }

    @Override // PdfShowViewModelImpl.PdfShowViewModelFactory
    public final PdfShowViewModelImpl create(SavedStateHandle handle) {
        ContextFirmwareApiProvider contextFirmwareApiProvider = this.factory;
        // Both providers are queried on each call, so each view model gets whatever they supply at
        // that moment; the handle is passed through as given.
        Context context = contextFirmwareApiProvider.contextProvider.get();
        FirmwareApi api = contextFirmwareApiProvider.firmwareApiProvider.get();
        return new PdfShowViewModelImpl(context, api, handle);
    }
}
