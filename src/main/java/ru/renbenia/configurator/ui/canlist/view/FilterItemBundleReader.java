package ru.renbenia.configurator.ui.canlist.view;

import android.os.Bundle;

public final class FilterItemBundleReader {
    // Typed getParcelable overload, available from API 33.
    public static Object getItem(Bundle bundle) {
        return bundle.getParcelable("item", FilterBottomSheetFragment.Item.class);
    }
}
