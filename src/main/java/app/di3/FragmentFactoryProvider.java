/*
 * Supplies FragmentFactory for Dagger without any inputs, taking it from provideDeviceInfo on the
 * shared module and rejecting null.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.resources.ids.FragmentFactory;

public abstract class FragmentFactoryProvider implements Factory {

    public static FragmentFactory provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideDeviceInfo());
    }
}
