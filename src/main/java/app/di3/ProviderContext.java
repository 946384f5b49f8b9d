package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;

public abstract class ProviderContext implements d_2 {

    /**
     * The returned Context comes from provideAppContext, not straight from the argument.
     */
    public static Context provide(Context context) {
        return (Context) c_2.c(AppModule.instance.provideAppContext(context));
    }
}
