/*
 * Fetches the Can parcelable stored under the key "item" from a Bundle, or null when that key
 * holds none.
 */
package ru.renbenia.configurator.ui.firmware.view;

import android.os.Bundle;

import ru.renbenia.configurator.model.Can;

public final class FirmwareBundleItemHelper {
  public static Object getParcelableItem(Bundle bundle) {
    return bundle.getParcelable("item", Can.class);
  }
}
