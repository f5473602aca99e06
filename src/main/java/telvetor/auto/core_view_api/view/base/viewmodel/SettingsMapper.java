package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * code 0 delegates to the presenter's source mapping; any other value calls the mapper directly
 * and requires a ObservableSource.
 */
public final class SettingsMapper implements Function {
    public final int code;
    public final Function1 mapper;

    public SettingsMapper(int i, Function1 function1) {
        this.code = i;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 mapper = this.mapper;
        switch (this.code) {
            case 0:
                return mapper.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return (ObservableSource) mapper.invoke(obj);
        }
    }
}
