/*
 * Loads a PDF named by the saved-state "url" argument, either reusing a copy in the app cache
 * directory or downloading it through the firmware API. It then reads the page count and posts the
 * file with that count to observers; any failure goes to the error stream instead. The work runs
 * on the IO scheduler and is cancelled when the view model is cleared.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import telvetor.auto.core_communication_api.net.FirmwareApi
import telvetor.auto.core_utils.data.MixUtils
import telvetor.auto.core_utils.data.ValueWrapper
import telvetor.auto.core_utils.di.ApplicationContext

@SuppressLint("StaticFieldLeak")
class PdfShowViewModelImpl @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    private val firmwareApi: FirmwareApi,
    @Assisted val savedStateHandle: SavedStateHandle
) : ViewModel(), PdfViewModel {
    /**
     * Holds the PDF file paired with its page count.
     */
    private val _pdfFile = MutableLiveData<ValueWrapper<Pair<File, Int>>>()
    override val pdfFile: LiveData<ValueWrapper<Pair<File, Int>>> = _pdfFile

    private val _error = MutableLiveData<ValueWrapper<Throwable>>()
    override val error: LiveData<ValueWrapper<Throwable>> = _error

    /**
     * Holds the load subscription so that onCleared can cancel it.
     */
    private var disposable = CompositeDisposable()

    init {
        // The load starts at construction only when the screen was opened with a url argument;
        // otherwise nothing happens until getPdf is called.
        val url = savedStateHandle.get<String>("url")
        if (url != null) {
            getPdf(url)
        }
    }

    fun getPdf(url: String) {

        disposable.add(Observable.just(url).flatMap { url1 ->
            // downloaded files are cached under the hash of their url
            val fileName = url1.hashCode().toString() + ".pdf"
            // The cache name comes from the url's hashCode, so a hash of -12 maps to
            // cacheDir/-12.pdf with the minus sign kept.
            val file = File(context.cacheDir, fileName)

            // An existing cached file is reused as is, without checking its contents.
            if (file.exists()) Observable.just(file)
            else firmwareApi.downloadFile(url1).map {
                val bytes = MixUtils.getResponseBytes(it)
                // When the response yields no bytes, nothing is written, so for an uncached url
                // the file stays absent; opening it below then throws and the error observer
                // receives the exception.
                if (bytes != null) {
                    file.writeBytes(bytes)
                }
                file
            }
        }.map { file ->
            val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            // The file is opened read-only just to read its page count.
            val count = PdfRenderer(pfd).pageCount
            pfd.close()
            Pair(file, count)
        }.subscribeOn(Schedulers.io()).subscribe(
            {
                // postValue is needed because, with no observeOn, this callback runs on the IO
                // thread.
                _pdfFile.postValue(ValueWrapper(it))
            }, {
                _error.postValue(ValueWrapper(it))
            }
        ))
    }

    /**
     * Disposing stops an in-flight download or page count from posting results after the view
     * model is gone.
     */
    public override fun onCleared() {
        disposable.dispose()
    }

    /**
     * Assisted factory: the caller supplies the SavedStateHandle, while the context and the API
     * are injected.
     */
    @AssistedFactory
    interface PdfShowViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): PdfShowViewModelImpl
    }

    /**
     * Each helper just invokes action with value and returns its result.
     */
    companion object {
        @JvmStatic
        fun acceptGetPdfStep3(value: Any?, action: Function1<Any?, Unit>) = action(value)

        @JvmStatic
        fun acceptGetPdfStep4(value: Any?, action: Function1<Any?, Unit>) = action(value)
    }
}
