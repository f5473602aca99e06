/*
 * ViewModel that renders one page of a PDF file to a bitmap once, in init, on the io scheduler
 * through PdfPageRenderCallable. The bitmap or the error arrives off the main thread, which is why
 * both are published with postValue. The subscription is kept so onCleared can dispose it.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import telvetor.auto.core_utils.data.ValueWrapper

class PdfRendererViewModelImpl(
        val file: File?,
        val pageIndex: Int?
) : ProgressStatusSource, ViewModel() {

    override val error: LiveData<ValueWrapper<Throwable>> get() = errorLive
    private val errorMutable = MutableLiveData<ValueWrapper<Throwable>>()
    private val errorLive = errorMutable

    /**
     * Despite the name, this exposes the rendered page bitmap.
     */
    override fun getProgress() = bitmap
    private val bitmapMutable = MutableLiveData<Bitmap>()
    private val bitmap = bitmapMutable

    private var subscription: Disposable? = null

    override fun onCleared() {
        subscription?.dispose()
    }

    init {

        // With no file or no page index nothing is rendered, and neither LiveData ever receives a
        // value.
        if (file != null && pageIndex != null) {

            subscription?.dispose()

            Observable.fromCallable(PdfPageRenderCallable(this))
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            {
                                bitmapMutable.postValue(it)
                            },
                            {
                                errorMutable.postValue(ValueWrapper(it))
                            }
                    )
                    .let {
                        subscription = it
                    }
        }
    }
}
