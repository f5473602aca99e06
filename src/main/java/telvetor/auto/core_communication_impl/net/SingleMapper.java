package telvetor.auto.core_communication_impl.net;

import io.reactivex.w_2;

import m3.o_2;

import m4.l_2;

/**
 * Maps a value with the mapping chosen by {@code mode}; any mode other than 0
 * applies {@code transform} directly.
 */
public final class SingleMapper implements o_2 {

    public final l_2 transform;
    public final int mode;

    public SingleMapper(int type, l_2 transform) {
        this.mode = type;
        this.transform = transform;
    }

    @Override
    public Object apply(Object obj) {
        // Only mode 0 uses the updated-user mapping; every other value casts the result to w_2.
        int i = mode;
        if (i == 0) {
            return RealUserAuthImpl.mapToUpdatedUser(obj, transform);
        }
        return (w_2) transform.invoke(obj);
    }
}
