/*
 * Typed readers for the page number and the output-settings item that a Bundle holds under "page"
 * and "item".
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import java.io.Serializable;

import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel;

public final class BundleArgsReader {
    /**
     * Each reader returns null when its key is absent or holds another type.
     */
    public static Serializable getPage(Bundle bundle) {
        return bundle.getSerializable("page", Integer.class);
    }

    public static Object getItem(Bundle bundle) {
        return bundle.getParcelable("item", OutputsViewModel.OutputSettingsResult.class);
    }
}
