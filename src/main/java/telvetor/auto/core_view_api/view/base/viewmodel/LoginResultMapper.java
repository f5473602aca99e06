package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a function to io.reactivex.functions.Function by delegating every value to BaseLoginPresenter.mapToTokenLoginId.
 */
public final class LoginResultMapper implements io.reactivex.functions.Function {
    public final Function1 mapper;

    public LoginResultMapper(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        return this.mapper.invoke(p0);
    }
}
