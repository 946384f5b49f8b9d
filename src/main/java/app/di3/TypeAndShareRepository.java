/*
 * Supplies a Coil ImageLoader from a context and a CoreConfiguration, the type that
 * DrawNotFoundException produces in this package.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import app.res2.CoreConfiguration;
import coil.ImageLoader;

public abstract class TypeAndShareRepository implements Factory {

    /**
     * Passes the context and core configuration to provideImageLoader.
     */
    public static ImageLoader provide(Context context, CoreConfiguration coreConfiguration) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideImageLoader(context, coreConfiguration));
    }
}
