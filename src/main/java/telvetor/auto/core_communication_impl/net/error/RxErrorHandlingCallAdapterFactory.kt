package telvetor.auto.core_communication_impl.net.error

import f6.g_2
import io.reactivex.Completable
import io.reactivex.a0_2
import io.reactivex.t_2
import m3.o_2
import telvetor.auto.core_communication_api.net.error.RetrofitException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import s3.c0_2
import java.lang.reflect.Type

/**
 * Wraps the underlying Rx call adapters so that any error they emit
 * is converted into a [RetrofitException].
 */
class RxErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {
    /**
     * The wrapped factory decides which return types are supported; unsupported ones yield null so
     * Retrofit tries other factories.
     */
    private val original = g_2()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return original[returnType, annotations, retrofit]?.let { RxCallAdapterWrapper(it) }
    }

    companion object {
        fun create(): CallAdapter.Factory {
            return RxErrorHandlingCallAdapterFactory()
        }
    }

    /**
     * Passes the response type through unchanged so body conversion is unaffected by the wrapping.
     */
    class RxCallAdapterWrapper<R>(private val wrapped: CallAdapter<R, *>) :
        CallAdapter<R, Any> {

        override fun responseType(): Type {
            return wrapped.responseType()
        }

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<R>): Any {
            // Results of other types are returned without error mapping.
            var result = wrapped.adapt(call)
            if (result is a0_2<*>) {
                // Errors from an a0_2 stream are replaced with the RetrofitException form, keeping
                // the stream type.
                result = (result as a0_2<Any>).onErrorResumeNext(o_2<Throwable, a0_2<Any>> {
                    a0_2.error(
                        RetrofitException.asRetrofitException(it)
                    )
                })
            } else if (result is t_2<*>) {
                // A t_2 result is wrapped in c0_2 with the same mapping, so its errors also arrive
                // as RetrofitException.
                result = c0_2(
                    result as t_2<Any>,
                    o_2<Throwable, t_2<Any>> { throwable ->
                        t_2.l(
                            RetrofitException.asRetrofitException(throwable)
                        )
                    }
                )
            } else if (result is Completable) {
                // Completable calls have no body, but their errors are mapped the same way.
                result = (result as Completable).onErrorResumeNext(o_2<Throwable, Completable> { throwable: Throwable ->
                    Completable.error(RetrofitException.asRetrofitException(throwable))
                })
            }
            return result
        }
    }
}
