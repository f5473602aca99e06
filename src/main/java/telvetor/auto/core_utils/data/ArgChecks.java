/*
 * Fails fast with Kotlin's null-parameter exception at the first null among the three values; each
 * name argument is the label reported for its value.
 */
package telvetor.auto.core_utils.data;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

public final class ArgChecks {
    public static void requireNonNulls(String value, String valueName, Class cls, String clsName, SavedStateHandle savedStateHandle, String handleName) {
        Intrinsics.checkNotNullParameter(value, valueName);
        Intrinsics.checkNotNullParameter(cls, clsName);
        Intrinsics.checkNotNullParameter(savedStateHandle, handleName);
    }
}
