package telvetor.auto.core_view_api.view.base.view;

import m3.g_2;

import m4.l_2;

/**
 * Consumer that forwards each value to the function.
 */
public final class FunctionConsumer implements g_2 {
  public final l_2 function;

  public FunctionConsumer(l_2 function) {
    this.function = function;
  }

  @Override
  public final void accept(Object p0) {
    function.invoke(p0);
  }
}
