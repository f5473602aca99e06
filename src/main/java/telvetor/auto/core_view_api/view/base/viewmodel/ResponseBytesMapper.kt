/*
 * Reads a response body into a byte array through MixUtils. A null result throws a
 * NullPointerException instead of passing null on.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import telvetor.auto.core_utils.data.MixUtils
import okhttp3.ResponseBody

internal object ResponseBytesMapper : (ResponseBody) -> ByteArray {

    override fun invoke(responseBody: ResponseBody): ByteArray {
        return MixUtils.getResponseBytes(responseBody)!!
    }
}
