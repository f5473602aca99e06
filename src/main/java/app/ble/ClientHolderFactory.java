package app.ble;

import bleshadow.dagger.internal.DaggerGenerated;
import bleshadow.dagger.internal.QualifierMetadata;
import bleshadow.dagger.internal.ScopeMetadata;

import com.polidea.rxandroidble2.internal.connection.ConnectionModule_ProvideCharacteristicPropertiesParserFactory;
import com.polidea.rxandroidble2.internal.util.CharacteristicPropertiesParser;

import bleshadow.javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({

})
@ScopeMetadata
public final class ClientHolderFactory implements Provider {
    public final Provider<CharacteristicPropertiesParser> provider;

    public ClientHolderFactory() {
        // Takes the shared parser factory instead of a constructor argument.
        this.provider = ConnectionModule_ProvideCharacteristicPropertiesParserFactory.create();
    }

    @Override
    public Object get() {
        // Builds a new holder on every get() and asks the provider each time; nothing is cached
        // here.
        return new ClientHolder(
                provider.get()
        );
    }
}
