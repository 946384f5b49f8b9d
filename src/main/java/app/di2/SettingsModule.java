/*
 * provideSettings returns the Moshi instance from EvtaVioNetworkModule.INSTANCE, and
 * checkNotNullFromProvides throws if that call yields null.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

public abstract class SettingsModule implements Factory {

    public static Moshi provideSettings() {
        return Preconditions.checkNotNullFromProvides(EvtaVioNetworkModule.INSTANCE.provideMoshi());
    }

}
