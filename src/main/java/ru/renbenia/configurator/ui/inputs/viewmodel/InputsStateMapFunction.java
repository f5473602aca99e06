package ru.renbenia.configurator.ui.inputs.viewmodel;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class InputsStateMapFunction implements Function {
  public final Function1 function;

  public InputsStateMapFunction(Function1 function) {
    this.function = function;
  }

  @Override
  public final Object apply(Object it) {
    // Rx map adapter for state values; all conversion happens in the function.
    return function.invoke(it);
  }
}
