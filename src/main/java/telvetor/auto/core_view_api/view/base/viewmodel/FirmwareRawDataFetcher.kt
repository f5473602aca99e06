/*
 * Fetches the raw firmware data for a URL through the presenter's firmware API, as an Observable
 * of String.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import io.reactivex.Observable
import okhttp3.ResponseBody

internal class FirmwareRawDataFetcher(private val presenter: FirmwareBleUpdateBasePresenter<*>) : (String) -> Observable<String> {

    override fun invoke(url: String) = presenter.firmwareApi.getMobicarFirmwareRawData(url)
}
