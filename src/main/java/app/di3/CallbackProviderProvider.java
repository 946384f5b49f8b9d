/*
 * Supplies app.callback2.Provider for Dagger by passing the user repository to
 * provideCallbackProvider on the shared module.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.callback2.Provider;
import app.preferences.UserRepository;

public abstract class CallbackProviderProvider implements Factory {

    public static Provider provide(UserRepository userRepository) {
        // A null result throws here.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideCallbackProvider(userRepository));
    }
}
