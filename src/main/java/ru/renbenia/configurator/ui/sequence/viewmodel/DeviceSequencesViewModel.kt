/*
 * Defines what the sequence screens expect from their view model, together with the value types
 * passed between them. The view model publishes rows as LiveData of ViewLine, answers per-setting
 * queries keyed by settingId and an index, and takes edited values back as a SeqPropsResult
 * through updateSeqSettings. SeqProps and SeqPropsResult are Parcelable, which lets them travel as
 * navigation arguments and results.
 */
package ru.renbenia.configurator.ui.sequence.viewmodel

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import kotlinx.parcelize.Parcelize

interface DeviceSequencesViewModel {

    val viewItems: LiveData<List<ViewLine>>

    fun isOn(settingId: Int, index: Int): Boolean
    fun getMultiplier(settingId: Int): Int
    fun getDuration(settingId: Int, index: Int): Int
    fun getTitleId(settingId: Int): Int

    fun onViewStart()
    fun onViewStop()

    fun updateSeqSettings(result: SeqPropsResult)


    @Parcelize
    data class SeqProps(
        val seqId: SeqId,
        @StringRes val titleId: Int,
        val multiplier: Int,
        val duration: Int,
        val isOn: Boolean
    ) : Parcelable

    @Parcelize
    data class SeqPropsResult(
        val seqId: SeqId,
        val multiplier: Int,
        val duration: Int,
        val isPulse: Boolean,
        val isOn: Boolean
    ) : Parcelable

    /**
     * As a data class, SeqId compares and hashes all four properties, including the mutable
     * transition, so changing transition alters equality and the hash.
     */
    @Parcelize
    data class SeqId(
        val settingId: Int,
        val index: Int,
        val step: Int,
        @JvmField var transition: Int = 0
    ) : Parcelable

    class ViewItem(
        val seqId: SeqId,
        @DrawableRes val impulseId: Int,
        val delay: Int?
    ) {
        /**
         * Set after construction, yet equals, hashCode and toString all include it, so two items
         * that match in everything else differ when their arrowId differs.
         */
        var arrowId: Int = 0
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewItem) return false

            if (seqId != other.seqId) return false
            if (impulseId != other.impulseId) return false
            if (delay != other.delay) return false
            if (arrowId != other.arrowId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = seqId.hashCode()
            result = 31 * result + impulseId
            // A null delay adds 0, the same as delay 0, so those two hash alike but are still
            // unequal in equals.
            result = 31 * result + (delay?.hashCode() ?: 0)
            result = 31 * result + arrowId
            return result
        }

        override fun toString(): String {
            return "ViewItem(seqId=$seqId, impulseId=$impulseId, delay=$delay, arrowId=$arrowId)"
        }
    }

    class ViewLine(
        @StringRes val titleId: Int,
        items: ArrayList<Any>
    ) {
        /**
         * Holds the same list the caller passed, with no copy; equality compares elements in
         * order, so it relies on each element's own equals, as ViewItem defines.
         */
        val items: List<Any> = items

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewLine) return false

            if (titleId != other.titleId) return false
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleId
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewLine(titleId=$titleId, items=$items)"
        }
    }

}
