package telvetor.auto.core_communication_impl.ws;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

// Shared mapper: classId selects which body handles the value.
public final class WebSocketWrapper implements Function {
    public final int classId;
    public final Function1 function;

    public WebSocketWrapper(int classId, Function1 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // classId 0 returns the function's result as it is; every other value casts it to
        // ObservableSource.
        switch (this.classId) {
            case 0:
                return this.function.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // A result that is not a ObservableSource throws ClassCastException here.
                return (ObservableSource) this.function.invoke(obj);
        }
    }
}
