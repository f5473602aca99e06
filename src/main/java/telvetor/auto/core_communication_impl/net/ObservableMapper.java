package telvetor.auto.core_communication_impl.net;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;


/**
 * Maps a value with the mapping chosen by {@code mode}; mode 1 applies {@code transform} directly.
 */
public final class ObservableMapper implements Function {

    public final Function1 transform;
    public final int mode;

    public ObservableMapper(int type, Function1 transform) {
        this.mode = type;
        this.transform = transform;
    }

    @Override
    public Object apply(Object obj) {
        // Mode 0 and mode 1 are tested first; only mode 1 casts the result.
        int i = mode;
        if (i == 0) {
            return transform.invoke(obj);
        }
        if (i == 1) {
            // The cast throws ClassCastException when transform returns something other than ObservableSource.
            return (ObservableSource) transform.invoke(obj);
        }
        return transform.invoke(obj);
    }
}
