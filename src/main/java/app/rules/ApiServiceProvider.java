/*
 * Dagger provider for RulesModule's Moshi; checkNotNullFromProvides throws instead of passing on a
 * null result.
 */
package app.rules;

import com.squareup.moshi.Moshi;

public abstract class ApiServiceProvider implements dagger.internal.Factory {
    /**
     * Returns RulesModule.provideMoshi's result.
     */
    public static Moshi provideApiService() {
        return dagger.internal.Preconditions.checkNotNullFromProvides( RulesModule.INSTANCE.provideMoshi() );
    }
}
