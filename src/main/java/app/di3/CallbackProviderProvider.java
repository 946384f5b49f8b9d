package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.callback2.Provider;
import app.preferences.UserRepository;

public abstract class CallbackProviderProvider implements d_2 {

    /**
     * Passes the user repository to provideCallbackProvider; returns an app.callback2.Provider.
     */
    public static Provider provide(UserRepository userRepository) {
        return (Provider) c_2.c(AppModule.instance.provideCallbackProvider(userRepository));
    }
}
