/*
 * When called, renders one page of the view model's PDF file into a fixed-width bitmap, reading
 * the page index and the file from the view model at call time.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.util.concurrent.Callable;

public final class PdfPageRenderCallable implements Callable<Bitmap> {
    public final PdfRendererViewModelImpl viewModel;

    public PdfPageRenderCallable(PdfRendererViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override // java.util.concurrent.Callable
    public final Bitmap call() throws Exception {
        PdfRendererViewModelImpl this$0 = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        int i = this$0.getPageIndex();
        File file = this$0.getFile();
        ParcelFileDescriptor open = ParcelFileDescriptor.open(file, 268435456);
        PdfRenderer pdfRenderer = new PdfRenderer(open);
        // The index must be below the page count; with 3 pages, index 3 fails here and the
        // renderer is closed before the exception is thrown.
        if (pdfRenderer.getPageCount() <= i) {
            pdfRenderer.close();
            throw new Exception("Page not found");
        }
        PdfRenderer.Page open2 = pdfRenderer.openPage(i);
        // The width is fixed at 2300 pixels and the height keeps the page's aspect ratio: a 600 by
        // 800 page gives 2300 * 800 / 600 = 3066.67, truncated to 3066.
        Bitmap createBitmap = Bitmap.createBitmap(2300, (int) ((float) 2300 * open2.getHeight() / open2.getWidth()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(-1);
        canvas.drawBitmap(createBitmap, 0.0F, 0.0F, null);
        open2.render(createBitmap, null, null, 1);
        open2.close();
        pdfRenderer.close();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(width, heig…enderer.close()\n        }");
        return createBitmap;
    }
}
