/*
 * Declares an empty Dagger module that provides no bindings.
 */
package app.di.placeholder

import dagger.Module

@Module
class PlaceholderModule
