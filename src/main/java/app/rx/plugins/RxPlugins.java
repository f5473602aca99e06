/*
 * Holds a global error handler and three static helpers for Rx code: running a Callable that
 * yields a Scheduler, routing errors that have nowhere else to go, and rejecting a null Runnable.
 * onError wraps most errors in UndeliverableException, then sends them to errorHandler when one is
 * set, or else prints them and passes them to the current thread's uncaught exception handler.
 */
package app.rx.plugins;

import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.functions.Consumer;

public final class RxPlugins {

    /**
     * Volatile so a handler set on one thread is seen by onError on another; null sends errors
     * straight to the uncaught handler.
     */
    @Nullable
    public static volatile Consumer<? super Throwable> errorHandler;

    @NonNull
    public static Scheduler callScheduler(@NonNull Callable<Scheduler> callable) {
        try {
            Object r = callable.call();
            ObjectHelper.requireNonNull(r, "Scheduler Callable result can't be null");
            return (Scheduler) r;
        } catch (Throwable ex) {
            // Checked exceptions come out wrapped in a RuntimeException; runtime exceptions and
            // Errors, including the null-result NullPointerException, are rethrown unchanged.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static void onError(@NonNull Throwable error) {
        // Read once into a local so the null check and the call below use the same handler even if
        // another thread changes the field.
        Consumer<? super Throwable> f = errorHandler;

        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // Errors of these types are passed on as they are, anything else gets wrapped
            boolean crash = error instanceof OnErrorNotImplementedException
                    || error instanceof MissingBackpressureException
                    || error instanceof IllegalStateException
                    || error instanceof NullPointerException
                    || error instanceof IllegalArgumentException
                    || error instanceof CompositeException;
            // For example, an IOException becomes an UndeliverableException with the IOException
            // as its cause, while an IllegalStateException passes unchanged.
            if (!crash) {
                error = new UndeliverableException(error);
            }
        }

        if (f != null) {
            try {
                f.accept(error);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
            }
        }

        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    @NonNull
    public static void checkRunnable(@NonNull Runnable run) {
        if (run == null) {
            throw new NullPointerException("run is null");
        }
    }
}
