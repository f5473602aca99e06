package app.di

import dagger.Module

/**
 * Holder module of the application-wide providers in this package (ids, BLE client, bus, session).
 */
@Module
class AppModule
