package telvetor.auto.core_view_api.view.base.view;

import rangebar.RangeBarView;

/**
 * Shows the graduation of a sensors-screen range bar in graduation8Value, taken from graduationList8 at the bar's
 * pin index.
 */
public final class SensorRangeListener2 implements RangeBarView.OnRangeBarChangeListener {
    public final SettingsBleSensorsFragment2 fragment;

    public SensorRangeListener2(SettingsBleSensorsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRangeChanged(RangeBarView rangeBar, int index) {
        // index must lie within graduationList8, so that list needs an entry for every pin
        // position of this bar, or this throws.
        fragment.binding.graduation8Value.setText(fragment.graduationList8[index]);
    }
}
