/*
 * Supplies PowerAuthService for Dagger from a PowerAuthProvider, through providePowerAuthService
 * on the shared module.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.powerauth.PowerAuthProvider;
import app.auth3.PowerAuthService;

public abstract class PowerAuthServiceProvider implements Factory {

    public static PowerAuthService provide(PowerAuthProvider powerAuthProvider) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.providePowerAuthService(powerAuthProvider));
    }
}
