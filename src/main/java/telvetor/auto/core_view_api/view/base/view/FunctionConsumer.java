package telvetor.auto.core_view_api.view.base.view;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin one-argument function to an RxJava Consumer. Each item is passed to the function
 * and its return value is dropped.
 */
public final class FunctionConsumer implements Consumer {
  public final Function1 function;

  public FunctionConsumer(Function1 function) {
    this.function = function;
  }

  @Override
  public final void accept(Object p0) {
    function.invoke(p0);
  }
}
