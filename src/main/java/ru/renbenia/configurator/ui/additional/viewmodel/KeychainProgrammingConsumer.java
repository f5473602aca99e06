package ru.renbenia.configurator.ui.additional.viewmodel;

import m3.Consumer;
import m4.Function1;

/**
 * Side-effect step of the keychain progress stream, delegating to KeychainProgrammingModelImpl.
 */
public final class KeychainProgrammingConsumer implements Consumer {
    public final Function1 function;

    public KeychainProgrammingConsumer(Function1 function) {
        this.function = function;
    }

    @Override // m3.Consumer
    public final void accept(Object obj) {
        KeychainProgrammingModelImpl.progressFlowable$lambda$6(obj, this.function);
    }
}
