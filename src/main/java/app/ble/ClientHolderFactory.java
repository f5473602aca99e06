package app.ble;

import bleshadow.dagger.internal.DaggerGenerated;
import bleshadow.dagger.internal.QualifierMetadata;
import bleshadow.dagger.internal.ScopeMetadata;

import com.polidea.rxandroidble2.internal.connection.h_2;
import com.polidea.rxandroidble2.internal.util.l_2;

import inject.InstanceProvider;

@DaggerGenerated
@QualifierMetadata({

})
@ScopeMetadata
public final class ClientHolderFactory implements InstanceProvider {
    public final InstanceProvider<l_2> provider;

    public ClientHolderFactory() {
        // Takes its provider from a static field instead of a constructor argument.
        this.provider = h_2.a_2.a;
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
