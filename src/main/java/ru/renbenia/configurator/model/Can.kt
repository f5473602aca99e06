/*
 * Parcelable record pairing text and a file name with two drawable resource ids, passable between
 * Android components.
 */
package ru.renbenia.configurator.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class Can(
    val title: String,
    val desc: String,
    val file: String,
    @DrawableRes val engineKill: Int,
    @DrawableRes val immoBypass: Int,
) : Parcelable
