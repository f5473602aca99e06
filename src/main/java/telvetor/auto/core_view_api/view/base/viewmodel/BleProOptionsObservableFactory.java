package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.t_2;

import telvetor.nucleus5.presenter.Factory;

/**
 * Creates the vehicle stream for the pro options screen, with the mapper chained through kind 1,
 * which yields a Boolean.
 */
public final class BleProOptionsObservableFactory implements Factory {

    public final SettingsBleProOptionsBasePresenter presenter;

    public BleProOptionsObservableFactory(SettingsBleProOptionsBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // telvetor.nucleus5.presenter.Factory
    public final Object create() {
        SettingsBleProOptionsBasePresenter settingsBleProOptionsBasePresenter = this.presenter;
        n4.o_2.g(settingsBleProOptionsBasePresenter, "this$0");
        t_2 vehicleObservable = settingsBleProOptionsBasePresenter.getVehicleManager().observeVehicle();
        SettingsBleProOptionsBasePresenter$onCreate$1$1 mapper = new SettingsBleProOptionsBasePresenter$onCreate$1$1(settingsBleProOptionsBasePresenter);
        // Work runs on scheduler c4.a_2.c and results are delivered on the i3.a_2 scheduler, so
        // the view is updated from there.
        return vehicleObservable.s(new BleProOptionsPredicateMapper(1, mapper)).y(c4.a_2.c).u(i3.a_2.a());
    }
}
