package telvetor.auto.core_view_api.view.base.view;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a Kotlin one-argument function as an RxJava Consumer. It invokes the function with every
 * item and ignores what it returns.
 */
public final class FunctionConsumerAlt implements Consumer {
  public final Function1 function;

  public FunctionConsumerAlt(Function1 function) {
    this.function = function;
  }

  @Override
  public final void accept(Object p0) {
    this.function.invoke(p0);
  }
}
