/*
 * Wraps one text string as a parcelable value so it can travel in bundles.
 */
package ru.renbenia.configurator.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Title(
    val text: String
) : Parcelable
