package telvetor.auto.core_view_api.view.base.view;

import m3.g_2;

import m4.l_2;

/**
 * Same forwarding consumer as FunctionConsumer, kept as its own type.
 */
public final class FunctionConsumerAlt implements g_2 {
  public final l_2 function;

  public FunctionConsumerAlt(l_2 function) {
    this.function = function;
  }

  @Override
  public final void accept(Object p0) {
    this.function.invoke(p0);
  }
}
