/*
 * Supplies RatingConfiguration for Dagger without any inputs, taking it from provideFeatureFlags
 * on the shared module and rejecting null.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.rating.RatingConfiguration;

public abstract class ZodiacActions implements Factory {

    public static RatingConfiguration provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideFeatureFlags());
    }
}
