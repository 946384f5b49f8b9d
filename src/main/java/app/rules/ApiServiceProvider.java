package app.rules;

import com.squareup.moshi.Moshi;

public abstract class ApiServiceProvider implements dagger.internal.Factory {
    /**
     * Returns RulesModule.provideMoshi's result, cast to Moshi.
     */
    public static Moshi provideApiService() {
        return (Moshi) dagger.internal.Preconditions.checkNotNullFromProvides( RulesModule.INSTANCE.provideMoshi() );
    }
}
