package ru.renbenia.configurator.ui.inputs.viewmodel;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;

public final class InputsFilterPredicate implements Predicate {
  public final Function1 function;

  public InputsFilterPredicate(Function1 function) {
    this.function = function;
  }

  @Override
  public final boolean test(Object item) {
    // Rx filter adapter; whether the item passes is decided wholly by the function.
    return ((Boolean) function.invoke(item)).booleanValue();
  }
}
