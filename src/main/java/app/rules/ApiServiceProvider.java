package app.rules;

import w8.t_2;

public abstract class ApiServiceProvider implements dagger.internal.Factory {
    /**
     * Returns RulesModule.provideMoshi's result, cast to t_2.
     */
    public static t_2 provideApiService() {
        return (t_2) dagger.internal.Preconditions.checkNotNullFromProvides( RulesModule.INSTANCE.provideMoshi() );
    }
}
