package telvetor.auto.core_view_api.view.base.viewmodel;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a function to io.reactivex.functions.Function where the result must be a File or null.
 */
public final class FileMapper implements io.reactivex.functions.Function {
    public final Function1 mapper;

    public FileMapper(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        Function1 function1 = this.mapper;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (File) function1.invoke(p0);
    }
}
