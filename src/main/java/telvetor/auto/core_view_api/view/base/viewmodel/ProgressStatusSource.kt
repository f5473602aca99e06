/*
 * Provides an error stream and a MutableLiveData of progress bitmaps that callers can also write.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import androidx.lifecycle.LiveData

import telvetor.auto.core_utils.data.ValueWrapper

interface ProgressStatusSource {
    val error: LiveData<ValueWrapper<Throwable>>
    fun getProgress(): androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>
}
