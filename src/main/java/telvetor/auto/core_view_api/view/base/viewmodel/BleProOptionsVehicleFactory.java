package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.t_2;

import telvetor.nucleus5.presenter.Factory;

/**
 * Creates the vehicle stream for pro options, mapped through kind 1, which yields a w_2, and
 * delivered on the i3.a_2 scheduler.
 */
public final class BleProOptionsVehicleFactory implements Factory {

    public final SettingsBleProOptionsBasePresenter presenter;

    public BleProOptionsVehicleFactory(SettingsBleProOptionsBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // telvetor.nucleus5.presenter.Factory
    public final Object create() {
        SettingsBleProOptionsBasePresenter settingsBleProOptionsBasePresenter = this.presenter;
        n4.o_2.g(settingsBleProOptionsBasePresenter, "this$0");
        t_2 vehicleObservable = settingsBleProOptionsBasePresenter.getVehicleManager().observeVehicle();
        SettingsBleProOptionsBasePresenter$onCreate$3$1 mapper = new SettingsBleProOptionsBasePresenter$onCreate$3$1(settingsBleProOptionsBasePresenter);
        return vehicleObservable.z(new BleProOptionsMapper(1, mapper)).u(i3.a_2.a());
    }
}
