package telvetor.auto.core_communication_impl.net;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Maps a value with the mapping chosen by {@code mode}; any mode other than 0
 * applies {@code transform} directly and yields a String.
 */
public final class StringMapper implements Function {

    public final Function1 transform;
    public final int mode;

    public StringMapper(int type, Function1 transform) {
        this.mode = type;
        this.transform = transform;
    }

    @Override
    public Object apply(Object obj) {
        // Any mode other than 0, negative values included, casts the transform result to String.
        switch (mode) {
            case 0:
                return transform.invoke(obj);
            default:
                // A non-String result throws ClassCastException here, while null passes through
                // the cast.
                return (String) transform.invoke(obj);
        }
    }
}
