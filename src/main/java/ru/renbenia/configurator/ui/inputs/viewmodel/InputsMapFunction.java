package ru.renbenia.configurator.ui.inputs.viewmodel;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class InputsMapFunction implements Function {
  public final Function1 function;

  public InputsMapFunction(Function1 function) {
    this.function = function;
  }

  @Override
  public final Object apply(Object output) {
    // Rx map adapter delegating to the function; it must not return null for Rx.
    return function.invoke(output);
  }
}
