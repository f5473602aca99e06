/*
 * Writes downloaded bytes to a new temp file with prefix rc_firmware_ and suffix _zip, and returns
 * a file URI pointing at it.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.net.Uri
import java.io.File

internal object FirmwareFileUriMapper : (ByteArray) -> Uri {

    override fun invoke(bytes: ByteArray): Uri {

        val file = File.createTempFile("rc_firmware_", "_zip")
        file.writeBytes(bytes)

        return Uri.fromFile(file)
    }
}
