/*
 * Reads the value stored under the key "item" in a bundle, requesting it as
 * OutputsViewModel.OutputPolarityResult.
 */
package ru.renbenia.configurator.ui.outputs.view;

import android.os.Bundle;

import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel;

public final class OutputsBundleKt {
    public static Object readPolarityResult(Bundle bundle) {
        return bundle.getParcelable("item", OutputsViewModel.OutputPolarityResult.class);
    }
}
