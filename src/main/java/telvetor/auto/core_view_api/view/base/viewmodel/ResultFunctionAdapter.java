package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Passes each result of a stream to the wrapped step and returns what that step gives back.
 */
public final class ResultFunctionAdapter implements Function {
    public final int code;
    public final Function1 mapper;

    public ResultFunctionAdapter(int i, Function1 function1) {
        this.code = i;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Exceptions from the mapper become the stream's error inside RxJava operators.
        return this.mapper.invoke(obj);
    }
}
