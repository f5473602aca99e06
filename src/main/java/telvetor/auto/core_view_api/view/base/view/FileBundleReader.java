/*
 * Reads the File stored under "file" in a Bundle, returning null when it is absent or of another
 * type.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import java.io.File;
import java.io.Serializable;

public final class FileBundleReader {
    public static Serializable getFile(Bundle bundle) {
        return bundle.getSerializable("file", File.class);
    }
}
