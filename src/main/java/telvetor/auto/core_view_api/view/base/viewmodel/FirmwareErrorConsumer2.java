package telvetor.auto.core_view_api.view.base.viewmodel;

/**
 * Two-argument consumer that passes an error to the view; the throwable must not be null.
 */
public final class FirmwareErrorConsumer2 implements m3.b_2 {
    @Override // m3.b_2
    public final void accept(Object p0, Object p1) {
        FirmwareBleUpdateInterface view = (FirmwareBleUpdateInterface) p0;
        Throwable th = (Throwable) p1;
        int i = FirmwareBleUpdateBasePresenter.DEFAULT_VALUE;
        n4.o_2.f(th, "throwable");
        view.onError(th);
    }
}
