package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

import ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelImpl;

/**
 * Consumer routed by kind: 0 to the PDF show step, any other value to the scan error removal.
 */
public final class PdfShowOrScanConsumer implements m3.g_2 {
    public final int kind;
    public final l_2 action;

    public PdfShowOrScanConsumer(int i, l_2 action) {
        this.kind = i;
        this.action = action;
    }

    @Override // m3.g_2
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
