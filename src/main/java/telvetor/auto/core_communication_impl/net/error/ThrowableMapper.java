package telvetor.auto.core_communication_impl.net.error;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import telvetor.auto.core_communication_api.net.error.RetrofitException;

/**
 * Maps a Throwable to a failed Single carrying its RetrofitException form, as the Rx call
 * adapter wrapper does.
 */
public final class ThrowableMapper implements Function {

    @Override
    public Object apply(Object obj) {
        // The cast makes the incoming value required to be a Throwable.
        return Single.error(RetrofitException.Companion.asRetrofitException((Throwable) obj));
    }
}
