/*
 * Supplies PowerAuthProvider from a context and a PAConfiguration; PowerAuthServiceProvider and
 * PowerAuthWrapperProvider both take this type as input.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import app.powerauth.PAConfiguration;
import app.powerauth.PowerAuthProvider;

public abstract class PowerAuthProviderProvider implements Factory {

    public static PowerAuthProvider provide(Context context, PAConfiguration paConfiguration) {
        // A null result throws.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAnalyticsClient(context, paConfiguration));
    }
}
