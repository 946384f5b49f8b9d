package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.rating.RatingConfiguration;

public abstract class ZodiacActions implements d_2 {

    /**
     * Supplies RatingConfiguration from provideFeatureFlags; it takes no input and keeps nothing.
     */
    public static RatingConfiguration provide() {
        return (RatingConfiguration) c_2.c(AppModule.instance.provideFeatureFlags());
    }
}
