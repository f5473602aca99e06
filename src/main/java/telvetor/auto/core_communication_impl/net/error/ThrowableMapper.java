package telvetor.auto.core_communication_impl.net.error;

import m3.o_2;

/**
 * Maps a Throwable through the Rx call adapter wrapper.
 */
public final class ThrowableMapper implements o_2 {

    @Override
    public Object apply(Object obj) {
        // The cast makes the incoming value required to be a Throwable.
        return RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper.toSingleError((Throwable) obj);
    }
}
