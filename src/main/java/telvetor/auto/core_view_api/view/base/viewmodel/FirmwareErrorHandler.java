package telvetor.auto.core_view_api.view.base.viewmodel;

/**
 * Two-argument consumer passing an error to the view; a null throwable is rejected first.
 */
public final class FirmwareErrorHandler implements m3.b_2 {
    @Override // m3.b_2
    public final void accept(Object p0, Object p1) {
        FirmwareBleUpdateInterface view = (FirmwareBleUpdateInterface) p0;
        Throwable throwable = (Throwable) p1;
        int i = FirmwareBleUpdateBasePresenter.DEFAULT_VALUE;
        n4.o_2.f(throwable, "throwable");
        view.onError(throwable);
    }
}
