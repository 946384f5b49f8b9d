/*
 * Supplies PowerAuthWrapper for Dagger and is the second factory in this package built from a
 * PowerAuthProvider.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.powerauth.PowerAuthProvider;
import app.powerauth.PowerAuthWrapper;

public abstract class PowerAuthWrapperProvider implements Factory {

    /**
     * Passes the power auth provider to provideAnalyticsTracker.
     */
    public static PowerAuthWrapper provide(PowerAuthProvider powerAuthProvider) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAnalyticsTracker(powerAuthProvider));
    }
}
