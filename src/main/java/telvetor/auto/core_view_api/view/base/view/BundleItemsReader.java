/*
 * Reads the list stored under the "items" key of a Bundle as parcelable
 * GroupedMultiChoiceDialogFragment.ListItem entries.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import java.util.ArrayList;

import telvetor.auto.core_view_api.view.dialog.GroupedMultiChoiceDialogFragment;

public final class BundleItemsReader {
    public static ArrayList getItems(Bundle bundle) {
        ArrayList parcelableArrayList;
        // The typed overload that takes a Class argument exists only from Android API level 33.
        parcelableArrayList = bundle.getParcelableArrayList("items", GroupedMultiChoiceDialogFragment.ListItem.class);
        return parcelableArrayList;
    }
}
