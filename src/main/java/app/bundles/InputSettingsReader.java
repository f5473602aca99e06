package app.bundles;

import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel;

public final class InputSettingsReader {
    public static int getExtensionVersion() {
        // This SdkExtensions call needs API 30 itself, so callers gate it on the platform level.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static Object readInputSettings(final Bundle arguments) {
        return arguments.getParcelable("item", InputsViewModel.InputSettingsResult.class);
    }
}
