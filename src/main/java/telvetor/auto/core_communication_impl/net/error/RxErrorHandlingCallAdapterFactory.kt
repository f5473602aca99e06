/*
 * Retrofit asks this factory for an adapter for each service method. It delegates to a synchronous
 * RxJava2CallAdapterFactory and wraps any adapter it gets back. The wrapper lets the inner adapter
 * build the stream, then appends an error handler that re-emits each failure as
 * RetrofitException.asRetrofitException(error). Only Single, Observable and Completable results
 * are changed.
 */
package telvetor.auto.core_communication_impl.net.error

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import telvetor.auto.core_communication_api.net.error.RetrofitException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/**
 * Wraps the underlying Rx call adapters so that any error they emit
 * is converted into a [RetrofitException].
 */
class RxErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {
    private val original = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A null from the delegate means the return type is not an Rx type. Returning null lets
        // Retrofit try its next factory.
        return original[returnType, annotations, retrofit]?.let { RxCallAdapterWrapper(it) }
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to obtain the factory, and each call
         * makes a new one.
         */
        fun create(): CallAdapter.Factory {
            return RxErrorHandlingCallAdapterFactory()
        }
    }

    class RxCallAdapterWrapper<R>(private val wrapped: CallAdapter<R, *>) :
        CallAdapter<R, Any> {

        /**
         * The body type is passed through unchanged from the wrapped adapter, so converters see
         * the same type as they would without wrapping.
         */
        override fun responseType(): Type {
            return wrapped.responseType()
        }

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<R>): Any {
            var result = wrapped.adapt(call)
            if (result is Single<*>) {
                // Errors from a Single stream are replaced with the RetrofitException form, keeping
                // the stream type.
                result = (result as Single<Any>).onErrorResumeNext(Function<Throwable, Single<Any>> {
                    Single.error(
                        RetrofitException.asRetrofitException(it)
                    )
                })
            } else if (result is Observable<*>) {
                // An Observable result gets the same mapping, so its errors also arrive
                // as RetrofitException.
                result = (result as Observable<Any>).onErrorResumeNext(
                    Function<Throwable, Observable<Any>> { throwable ->
                        Observable.error(
                            RetrofitException.asRetrofitException(throwable)
                        )
                    }
                )
            } else if (result is Completable) {
                result = (result as Completable).onErrorResumeNext(Function<Throwable, Completable> { throwable: Throwable ->
                    Completable.error(RetrofitException.asRetrofitException(throwable))
                })
            }
            // Flowable and Maybe results match none of the branches and are returned with their
            // original errors.
            return result
        }
    }
}
