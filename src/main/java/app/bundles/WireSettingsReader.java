package app.bundles;

import android.os.Bundle;

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel;

public final class WireSettingsReader {
    public static Object readWireSettings(final Bundle arguments) {
        // The typed getParcelable overload needs API 33; it yields null when "item" is absent.
        return arguments.getParcelable("item", InputsViewModel.WireSettingsResult.class);
    }
}
