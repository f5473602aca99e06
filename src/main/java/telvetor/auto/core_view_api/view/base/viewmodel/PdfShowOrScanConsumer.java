/*
 * Routes each value, with its stored function, to one static helper chosen by the kind: kind 0
 * goes to the PDF show step and any other kind goes to ScanViewModelImpl's error removal helper.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

import ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelImpl;

public final class PdfShowOrScanConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 action;

    public PdfShowOrScanConsumer(int i, Function1 action) {
        this.kind = i;
        this.action = action;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.kind) {
            case 0:
                PdfShowViewModelImpl.acceptGetPdfStep4(p0, this.action);
                return;
            default:
                ScanViewModelImpl.acceptRemoveError(p0, this.action);
                return;
        }
    }
}
