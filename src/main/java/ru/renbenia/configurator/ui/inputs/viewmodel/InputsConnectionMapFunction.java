package ru.renbenia.configurator.ui.inputs.viewmodel;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class InputsConnectionMapFunction implements Function {
  public final Function1 function;

  public InputsConnectionMapFunction(Function1 function) {
    this.function = function;
  }

  @Override
  public final Object apply(Object input) {
    // Rx map adapter for connection values, delegating to the captured function.
    return function.invoke(input);
  }
}
