package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import app.userconfig.UserConfiguration;

public abstract class UserConfigurationProvider implements d_2 {

    /**
     * Passes the context to provideTicketsTagsConfig; the result is cast to UserConfiguration.
     */
    public static UserConfiguration provide(Context context) {
        return (UserConfiguration) c_2.c(AppModule.instance.provideTicketsTagsConfig(context));
    }
}
