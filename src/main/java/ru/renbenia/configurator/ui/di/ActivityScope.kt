package ru.renbenia.configurator.ui.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * A scoping annotation to permit objects to be bound to a single [android.app.Activity]
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
