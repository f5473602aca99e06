/*
 * Exposes a teaching state as text plus one action that starts teaching.
 */
package ru.renbenia.configurator.ui.additional.viewmodel

import androidx.lifecycle.LiveData

interface IdleSpeedViewModel {

    val idleSpeedTeachState: LiveData<String>

    fun teachIdleSpeed()

}
