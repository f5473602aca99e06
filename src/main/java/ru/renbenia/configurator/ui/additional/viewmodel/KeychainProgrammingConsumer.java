package ru.renbenia.configurator.ui.additional.viewmodel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Side-effect step of the keychain progress stream, delegating to KeychainProgrammingModelImpl.
 */
public final class KeychainProgrammingConsumer implements Consumer {
    public final Function1 function;

    public KeychainProgrammingConsumer(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        KeychainProgrammingModelImpl.progressFlowable$lambda$6(obj, this.function);
    }
}
