package telvetor.auto.core_communication_impl.net;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Maps a value with the mapping chosen by {@code mode}; any mode other than 0
 * applies {@code transform} directly.
 */
public final class SingleMapper implements Function {

    public final Function1 transform;
    public final int mode;

    public SingleMapper(int type, Function1 transform) {
        this.mode = type;
        this.transform = transform;
    }

    @Override
    public Object apply(Object obj) {
        // Every mode other than 0 casts the result to ObservableSource.
        int i = mode;
        if (i == 0) {
            return transform.invoke(obj);
        }
        return (ObservableSource) transform.invoke(obj);
    }
}
