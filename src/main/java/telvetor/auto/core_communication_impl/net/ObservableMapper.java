package telvetor.auto.core_communication_impl.net;

import io.reactivex.w_2;

import m3.o_2;

import m4.l_2;

import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleNotificationsBasePresenter;

/**
 * Maps a value with the mapping chosen by {@code mode}; mode 1 applies {@code transform} directly.
 */
public final class ObservableMapper implements o_2 {

    public final l_2 transform;
    public final int mode;

    public ObservableMapper(int type, l_2 transform) {
        this.mode = type;
        this.transform = transform;
    }

    @Override
    public Object apply(Object obj) {
        // Mode 0 and mode 1 are tested first; every other value goes to the pair mapping.
        int i = mode;
        if (i == 0) {
            return DemoUserAuthImpl.mapToUpdatedUser(obj, transform);
        }
        if (i == 1) {
            // The cast throws ClassCastException when transform returns something other than w_2.
            return (w_2) transform.invoke(obj);
        }
        return SettingsBleNotificationsBasePresenter.applyToPair(obj, transform);
    }
}
