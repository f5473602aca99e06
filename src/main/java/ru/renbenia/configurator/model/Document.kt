/*
 * Parcelable record of a title, description and file name that can be passed through Android
 * bundles.
 */
package ru.renbenia.configurator.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Document(
    val title: String,
    val desc: String,
    val file: String
) : Parcelable
