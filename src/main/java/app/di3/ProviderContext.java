/*
 * Supplies Context for Dagger by passing an incoming Context through provideAppContext on the
 * shared module and rejecting null.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;

public abstract class ProviderContext implements Factory {

    public static Context provide(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAppContext(context));
    }
}
