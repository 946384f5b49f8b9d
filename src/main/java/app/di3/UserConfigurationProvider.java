/*
 * Supplies UserConfiguration for Dagger from a Context, delegating construction to the shared
 * AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import app.userconfig.UserConfiguration;

public abstract class UserConfigurationProvider implements Factory {

    /**
     * Passes the context to provideTicketsTagsConfig.
     */
    public static UserConfiguration provide(Context context) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideTicketsTagsConfig(context));
    }
}
