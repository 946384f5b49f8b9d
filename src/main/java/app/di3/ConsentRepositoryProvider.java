/*
 * Supplies ConsentRepository for Dagger by combining a context, a BravoVelConfiguration and
 * session headers through the shared AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import consent.service.ConsentRepository;
import consent.service.BravoVelConfiguration;
import app.di5.SessionHeaders;

public abstract class ConsentRepositoryProvider implements Factory {

    /**
     * Passes the context, preference center configuration and session headers unchanged to
     * provideExponeaClient.
     */
    public static ConsentRepository provide(Context context, BravoVelConfiguration bravoVelConfiguration, SessionHeaders sessionHeaders) {
        // Dagger's precondition check turns a null from provideExponeaClient into a
        // NullPointerException instead of injecting null.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideExponeaClient(context, bravoVelConfiguration, sessionHeaders));
    }
}
