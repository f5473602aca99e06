// Stand-in for Android's PdfRenderer, a native renderer of the host that Robolectric cannot run: it reads
// the page count and each page's size from the opened file (its /Type /Page objects, in the order they
// stand in the file, and their /MediaBox, in points), renders a page plain, white with a thin border,
// over the whole bitmap it is given, and, as Android's does, closes the file it was given on close(). Only uncompressed objects are read (no object streams). Used with
// @Config(shadows = [PlainPdfRenderer::class, PlainPdfRenderer.PlainPage::class]). Not app code.
package stubs.system

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@Implements(PdfRenderer::class)
class PlainPdfRenderer {

    @RealObject
    private lateinit var real: PdfRenderer

    /** The opened file, which the renderer takes over as Android's does: it closes it on close(). */
    private lateinit var input: ParcelFileDescriptor

    /** Width and height of each page, in points. */
    private lateinit var sizes: List<Pair<Int, Int>>

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        this.input = input
        // Read from the start through the caller's descriptor, which this stream does not close.
        val text = FileInputStream(input.fileDescriptor).also { it.channel.position(0) }.readBytes().toString(Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("file not in PDF format or corrupted")
        sizes = OBJECT.findAll(text).map { it.groupValues[1] }.filter { PAGE.containsMatchIn(it) }.map { page ->
            val box = MEDIA_BOX.find(page)?.groupValues?.drop(1)?.map { it.toDouble() }
                ?: throw IOException("file not in PDF format or corrupted")
            Pair((box[2] - box[0]).toInt(), (box[3] - box[1]).toInt())
        }.toList()
    }

    @Implementation
    protected fun getPageCount(): Int = sizes.size

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page =
        ReflectionHelpers.callConstructor(
            PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, real),
            ClassParameter.from(Int::class.javaPrimitiveType, index)
        )

    @Implementation
    protected fun close() {
        input.close()
    }

    @Implements(PdfRenderer.Page::class)
    class PlainPage {

        private var width = 0
        private var height = 0

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            val size = Shadow.extract<PlainPdfRenderer>(renderer).sizes[index]
            width = size.first
            height = size.second
        }

        @Implementation
        protected fun getWidth(): Int = width

        @Implementation
        protected fun getHeight(): Int = height

        /** Paints the whole [destination]; the app passes no clip and no transform, which means just that. */
        @Implementation
        protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
            // destClip, transform and renderMode are ignored, unlike Android, which draws the
            // page's content through them.
            val canvas = Canvas(destination)
            canvas.drawColor(Color.WHITE)
            val border = maxOf(1f, destination.width / 400f)
            val paint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = border; color = Color.GRAY }
            canvas.drawRect(border / 2, border / 2, destination.width - border / 2, destination.height - border / 2, paint)
        }

        /**
         * Does nothing, unlike Android, where rendering a closed page throws.
         */
        @Implementation
        protected fun close() = Unit
    }

    private companion object {
        val OBJECT = Regex("""\d+\s+\d+\s+obj\b(.*?)\bendobj""", RegexOption.DOT_MATCHES_ALL)
        val PAGE = Regex("""/Type\s*/Page(?![A-Za-z])""")
        val MEDIA_BOX = Regex("""/MediaBox\s*\[\s*([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s*\]""")
    }
}
