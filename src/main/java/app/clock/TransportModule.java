package app.clock;

import com.google.android.datatransport.runtime.dagger.Module;

/**
 * Declares no bindings; it only marks this type as a Dagger module.
 */
@Module
public abstract class TransportModule {

}
