package ru.renbenia.configurator.ui.inputs.viewmodel;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class InputsItemConsumer implements Consumer {
  public final Function1 function;

  public InputsItemConsumer(Function1 function) {
    this.function = function;
  }

  @Override
  public final void accept(Object settings) {
    // Rx consumer adapter; the received settings go to the function.
    function.invoke(settings);
  }
}
