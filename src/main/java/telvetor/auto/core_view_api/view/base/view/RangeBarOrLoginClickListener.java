/*
 * Routes a click by index: 0 moves a range bar's right pin forward one step, and any other value
 * asks the login fragment to check its call permission. The stored object must match the branch,
 * or the cast throws ClassCastException.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.renbenia.configurator.ui.auth.view.LoginFragment;

public final class RangeBarOrLoginClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public RangeBarOrLoginClickListener(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        Object obj = this.target;
        switch (index) {
            case 0:
                SettingsBleRangeBar settingsBleRangeBar = (SettingsBleRangeBar) obj;
                Intrinsics.checkNotNullParameter(settingsBleRangeBar, "this$0");
                // The step is clamped to 0 through pinCount - 1; with pinCount 5, index 4 gives 5
                // and is held at 4, so the pin stays on the last step.
                int rightIndex = settingsBleRangeBar.getRightIndex() + 1;
                int pinCount = settingsBleRangeBar.pinCount;
                if (rightIndex >= pinCount) {
                    rightIndex = pinCount - 1;
                }
                // The lower bound matters only when pinCount is 0, where pinCount - 1 is -1 and is
                // raised to 0.
                settingsBleRangeBar.setSeekPinByIndex(rightIndex >= 0 ? rightIndex : 0);
                // Listeners are notified after the pin moves, even when clamping left it where it
                // was.
                settingsBleRangeBar.dispatchValueChange();
                return;
            default:
                ((LoginFragment) obj).checkCallPermission();
                return;
        }
    }
}
