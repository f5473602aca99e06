/*
 * Adapts a two-argument function into a java.util.Comparator: the function's Number result is
 * narrowed to an int sign.
 */
package telvetor.auto.core_view_api.view.base.view;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ComparatorAdapter implements Comparator {
    public final Function2 function;

    public ComparatorAdapter(Function2 function) {
        this.function = function;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object other) {
        int defaultId = SettingsBleAutostartSchedulerBaseFragment.DEFAULT_ID;
        Function2 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The function must return a Number; its intValue is the ordering (negative, zero or
        // positive), so a Double of 0.7 becomes 0 and counts as equal.
        return ((Number) function.invoke(obj, other)).intValue();
    }
}
