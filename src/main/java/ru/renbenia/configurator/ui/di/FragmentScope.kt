package ru.renbenia.configurator.ui.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * A scoping annotation to permit objects to be bound to a single fragment
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
