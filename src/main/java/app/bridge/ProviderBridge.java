/*
 * Supplies the Moshi instance that the shared NetworkModule builds, throwing instead of returning
 * null.
 */
package app.bridge;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProviderBridge implements Factory {

    public static Moshi provide() {
        NetworkModule module = NetworkModule.INSTANCE;
        return Preconditions.checkNotNullFromProvides(module.provideMoshi());
    }
}
