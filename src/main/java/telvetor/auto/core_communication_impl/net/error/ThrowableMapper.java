package telvetor.auto.core_communication_impl.net.error;

import io.reactivex.functions.Function;

/**
 * Maps a Throwable through the Rx call adapter wrapper.
 */
public final class ThrowableMapper implements Function {

    @Override
    public Object apply(Object obj) {
        // The cast makes the incoming value required to be a Throwable.
        return RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper.toSingleError((Throwable) obj);
    }
}
