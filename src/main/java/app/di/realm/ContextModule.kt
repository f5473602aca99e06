/*
 * Dagger module that keeps the application Context given at construction and declares no provider
 * methods.
 */
package app.di.realm

import android.content.Context
import dagger.Module

@Module
class ContextModule(val appContext: Context)
