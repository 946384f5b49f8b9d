package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import app.res2.CoreConfiguration;
import i3.j_2;

public abstract class TypeAndShareRepository implements Factory {

    /**
     * Passes the context and core configuration to provideImageLoader; the result is cast to j_2.
     */
    public static j_2 provide(Context context, CoreConfiguration coreConfiguration) {
        return (j_2) Preconditions.checkNotNullFromProvides(AppModule.instance.provideImageLoader(context, coreConfiguration));
    }
}
