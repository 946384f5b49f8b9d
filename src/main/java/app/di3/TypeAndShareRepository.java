package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import app.res2.CoreConfiguration;
import i3.j_2;

public abstract class TypeAndShareRepository implements d_2 {

    /**
     * Passes the context and core configuration to provideImageLoader; the result is cast to j_2.
     */
    public static j_2 provide(Context context, CoreConfiguration coreConfiguration) {
        return (j_2) c_2.c(AppModule.instance.provideImageLoader(context, coreConfiguration));
    }
}
