/*
 * Supplies CoreConfiguration for Dagger from a Context through provideAnalyticsEventConfig on the
 * shared module, and rejects a null result.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import app.res2.CoreConfiguration;

public abstract class DrawNotFoundException implements Factory {

    public static CoreConfiguration provide(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAnalyticsEventConfig(context));
    }
}
