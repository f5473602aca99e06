package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Adapts a function to m3.o_2 by delegating every value to BaseLoginPresenter.mapToTokenLoginId.
 */
public final class LoginResultMapper implements m3.o_2 {
    public final l_2 mapper;

    public LoginResultMapper(l_2 mapper) {
        this.mapper = mapper;
    }

    @Override // m3.o_2
    public final Object apply(Object p0) {
        return BaseLoginPresenter.mapToTokenLoginId(p0, this.mapper);
    }
}
