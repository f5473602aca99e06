/*
 * Serves as both a consumer and a predicate. Each call goes to a static helper chosen by the kind
 * fixed at construction, which receives the value together with the stored function.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

import ru.renbenia.configurator.ui.additional.viewmodel.KeychainProgrammingModelImpl;
import ru.renbenia.configurator.ui.canlist.viewmodel.CanListViewModelImpl;
import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModelImpl;

public final class PdfShowOrCanListFilter implements io.reactivex.functions.Consumer, io.reactivex.functions.Predicate {
    public final int kind;
    public final Function1 predicate;

    public PdfShowOrCanListFilter(int i, Function1 predicate) {
        this.kind = i;
        this.predicate = predicate;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object p0) {
        // Kind 0 hands the accepted value to the PDF show step helper; every other kind hands it
        // to the CanListViewModelImpl helper.
        switch (this.kind) {
            case 0:
                PdfShowViewModelImpl.acceptGetPdfStep3(p0, this.predicate);
                return;
            default:
                CanListViewModelImpl.acceptLoadFromServerValue(p0, this.predicate);
                return;
        }
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object p0) {
        // The same kind chooses the test: kind 0 asks the keychain helper and any other kind asks
        // the inputs helper. Their result is returned unchanged.
        switch (this.kind) {
            case 0:
                return KeychainProgrammingModelImpl.testKeychainResult(p0, this.predicate);
            default:
                return InputsViewModelImpl.isInputSettingsMatch(p0, this.predicate);
        }
    }
}
