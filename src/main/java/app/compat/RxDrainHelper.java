/*
 * Serializes onNext, onError and onComplete to a single RxJava Observer or Reactive Streams
 * Subscriber through a shared wip counter and error accumulator, and maps split APK file names to
 * config names. The same wip and error objects must be passed to every call for one downstream. A
 * value arriving while another event holds the counter is dropped, and a terminal event that
 * arrives during onNext is emitted by the thread running onNext once it returns.
 */
package app.compat;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.bson.json.StrictCharacterStreamJsonWriter;

public final class RxDrainHelper implements x5.a_2 {
    public static void drainTerminal(io.reactivex.Observer observer, AtomicInteger wip, AtomicThrowable sequential) {
        // Emits the terminal event only if no onNext is in progress; otherwise the thread inside
        // drainNext sees the raised counter and emits it. terminate returns the collected error or
        // null, and null means plain completion.
        if (wip.getAndIncrement() == 0) {
            sequential.getClass();
            Throwable ex = ExceptionHelper.terminate(sequential);
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }

    public static void drainTerminalCallback(org.reactivestreams.Subscriber observer, AtomicInteger wip, AtomicThrowable sequential) {
        if (wip.getAndIncrement() == 0) {
            sequential.getClass();
            Throwable ex = ExceptionHelper.terminate(sequential);
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }

    public static void addErrorAndDrain(io.reactivex.Observer observer, Throwable error, AtomicInteger wip, AtomicThrowable errors) {
        errors.getClass();
        // addThrowable fails once errors is already terminated, so a late error goes to
        // RxJavaPlugins.onError instead of downstream.
        if (ExceptionHelper.addThrowable(errors, error)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(ExceptionHelper.terminate(errors));
            }
        } else {
            io.reactivex.plugins.RxJavaPlugins.onError(error);
        }
    }

    public static void addErrorAndDrainCallback(org.reactivestreams.Subscriber observer, Throwable error, AtomicInteger wip, AtomicThrowable errors) {
        errors.getClass();
        if (ExceptionHelper.addThrowable(errors, error)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(ExceptionHelper.terminate(errors));
            }
        } else {
            io.reactivex.plugins.RxJavaPlugins.onError(error);
        }
    }

    public static void drainNext(io.reactivex.Observer observer, Object value, AtomicInteger wip, AtomicThrowable errors) {
        // Emits only when the counter goes from 0 to 1; a non-zero count after decrementing means
        // a terminal call arrived during onNext, so it is emitted here.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            if (wip.decrementAndGet() != 0) {
                errors.getClass();
                Throwable ex = ExceptionHelper.terminate(errors);
                if (ex != null) {
                    observer.onError(ex);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    public static void drainNextCallback(org.reactivestreams.Subscriber observer, Object value, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            if (wip.decrementAndGet() != 0) {
                errors.getClass();
                Throwable ex = ExceptionHelper.terminate(errors);
                if (ex != null) {
                    observer.onError(ex);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    public static String splitFileToConfigName(File file) {
        if (file.getName().endsWith(".apk")) {
            // Strips .apk and an optional _digits suffix, e.g. "base-master_2.apk" gives "",
            // "base-xxhdpi.apk" gives "config.xxhdpi", "feature-master.apk" gives "feature" and
            // "feature-en.apk" gives "feature.config.en".
            String replaceFirst = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
            if (replaceFirst.equals("base-master") || replaceFirst.equals("base-main")) {
                return "";
            }
            if (replaceFirst.startsWith("base-")) {
                return replaceFirst.replace("base-", "config.");
            }
            return replaceFirst.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
        }
        throw new IllegalArgumentException("Non-apk found in splits directory.");
    }

    @Override
    public void c(Object value, StrictCharacterStreamJsonWriter writer) {
        r5.b_2 binary = (r5.b_2) value;
        writer.l();
        writer.m("$binary");
        writer.o("base64", v5.a_2.a(binary.h));
        // The byte g is written as two uppercase hex digits, e.g. 4 as "04" and -1 as "FF".
        writer.o("subType", String.format("%02X", new Object[]{Byte.valueOf(binary.g)}));
        writer.g();
        writer.g();
    }
}
