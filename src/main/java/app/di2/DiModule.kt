/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package app.di2

import dagger.Module

@Module
class DiModule
