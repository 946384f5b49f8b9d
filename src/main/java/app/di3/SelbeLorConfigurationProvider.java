/*
 * Supplies SelbeLorConfiguration for Dagger without any inputs, taking it from
 * provideBetTypeProvider on the shared module and rejecting null.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.navigation3.SelbeLorConfiguration;

public abstract class SelbeLorConfigurationProvider implements Factory {

    public static SelbeLorConfiguration provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideBetTypeProvider());
    }
}
