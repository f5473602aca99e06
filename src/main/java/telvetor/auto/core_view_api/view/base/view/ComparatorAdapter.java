package telvetor.auto.core_view_api.view.base.view;

import java.util.Comparator;

import m4.p_2;

import n4.o_2;

/**
 * Wraps a two-argument function as a Comparator; the function must return a Number, which is
 * truncated to int.
 */
public final class ComparatorAdapter implements Comparator {
    public final p_2 function;

    public ComparatorAdapter(p_2 function) {
        this.function = function;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object other) {
        // Unused local; reading the constant does not affect the comparison.
        int defaultId = SettingsBleAutostartSchedulerBaseFragment.DEFAULT_ID;
        p_2 function = this.function;
        o_2.g(function, "$tmp0");
        return ((Number) function.invoke(obj, other)).intValue();
    }
}
