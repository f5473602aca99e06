package dispatch

import dagger.Module

/**
 * Module of the view dispatcher, which starts the app's top-level screens.
 */
@Module
class ViewDispatcherModule
