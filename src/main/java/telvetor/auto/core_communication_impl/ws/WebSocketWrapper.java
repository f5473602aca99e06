package telvetor.auto.core_communication_impl.ws;

import io.reactivex.w_2;

import app.util.functional.ThrowingFunction;

import functions.Function1;

import telvetor.auto.core_view_api.view.base.viewmodel.FirmwareBleUpdateBasePresenter;

import intrinsics.Intrinsics;

// Shared mapper: classId selects which body handles the value.
public final class WebSocketWrapper implements ThrowingFunction {
    public final int classId;
    public final Function1 function;

    public WebSocketWrapper(int classId, Function1 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override // app.util.functional.ThrowingFunction
    public final Object apply(Object obj) {
        // classId 0 routes through ServerWebSocket.invokeMapper; every other value calls the
        // function directly and casts its result to w_2.
        switch (this.classId) {
            case 0:
                return ServerWebSocket.invokeMapper(obj, this.function);
            default:
                int flag = FirmwareBleUpdateBasePresenter.initFlag;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // A result that is not a w_2 throws ClassCastException here.
                return (w_2) this.function.invoke(obj);
        }
    }
}
