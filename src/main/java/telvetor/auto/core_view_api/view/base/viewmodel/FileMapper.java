package telvetor.auto.core_view_api.view.base.viewmodel;

import java.io.File;

import m4.l_2;

/**
 * Adapts a function to m3.o_2 where the result must be a File or null.
 */
public final class FileMapper implements m3.o_2 {
    public final l_2 mapper;

    public FileMapper(l_2 mapper) {
        this.mapper = mapper;
    }

    @Override // m3.o_2
    public final Object apply(Object p0) {
        l_2 function1 = this.mapper;
        n4.o_2.g(function1, "$tmp0");
        return (File) function1.invoke(p0);
    }
}
