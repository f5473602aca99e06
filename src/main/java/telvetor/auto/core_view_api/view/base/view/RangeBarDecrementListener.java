/*
 * Moves a range bar's right pin back by one step on click and then notifies listeners of the new
 * value.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RangeBarDecrementListener implements View.OnClickListener {
    public final SettingsBleRangeBar bar;

    public RangeBarDecrementListener(SettingsBleRangeBar settingsBleRangeBar) {
        this.bar = settingsBleRangeBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsBleRangeBar settingsBleRangeBar = this.bar;
        Intrinsics.checkNotNullParameter(settingsBleRangeBar, "this$0");
        // The new index is clamped to 0 through pinCount - 1; with pinCount 5, index 0 stays at 0,
        // and an index of 7 gives 6 and is clamped to 4.
        int rightIndex = settingsBleRangeBar.getRightIndex() - 1;
        int pinCount = settingsBleRangeBar.pinCount;
        if (rightIndex >= pinCount) {
            rightIndex = pinCount - 1;
        }
        settingsBleRangeBar.setSeekPinByIndex(rightIndex >= 0 ? rightIndex : 0);
        // Called after the pin has moved, so listeners read the updated position.
        settingsBleRangeBar.dispatchValueChange();
    }
}
