/*
 * Contract exposing a PDF file paired with an Int, plus errors, each wrapped in ValueWrapper
 * LiveData.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import androidx.lifecycle.LiveData

import java.io.File

import kotlin.Pair

import telvetor.auto.core_utils.data.ValueWrapper

interface PdfViewModel {
    val pdfFile: LiveData<ValueWrapper<Pair<File, Int>>>
    val error: LiveData<ValueWrapper<Throwable>>
}
