/*
 * Adapts a Kotlin Function1 to RxJava's Function. Code 0 null-checks the function and requires a
 * String result, while every other code returns whatever the function gives.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsStringMapper implements Function {
    public final int code;
    public final Function1 mapper;

    public SettingsStringMapper(int i, Function1 function1) {
        this.code = i;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 mapper = this.mapper;
        switch (this.code) {
            case 0:
                {
                    int flags = BaseRegistrationUserPresenter.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                    return (String) mapper.invoke(obj);
                }
            // On this branch a null mapper fails with a plain NullPointerException on invoke.
            default:
                return mapper.invoke(obj);
        }
    }
}
