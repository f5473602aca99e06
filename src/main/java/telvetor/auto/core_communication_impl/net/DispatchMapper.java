package telvetor.auto.core_communication_impl.net;

import java.util.HashSet;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;


/**
 * Maps a value with the mapping chosen by {@code mode}; any mode other than 0 or 1
 * applies {@code transform} directly and yields a {@link HashSet}.
 */
public final class DispatchMapper implements Function {

    public final Function1 transform;
    public final int mode;

    public DispatchMapper(int type, Function1 transform) {
        this.mode = type;
        this.transform = transform;
    }

    @Override
    public Object apply(Object obj) {
        // Every mode other than 0 and 1, negative ones included, falls to the default branch and
        // casts the result to HashSet.
        switch (mode) {
            case 0:
                return transform.invoke(obj);
            case 1:
                return transform.invoke(obj);
            default:
                // A result that is not a HashSet throws ClassCastException here.
                return (HashSet) transform.invoke(obj);
        }
    }

}
