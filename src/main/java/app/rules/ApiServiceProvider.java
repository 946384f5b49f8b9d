package app.rules;

import w8.t_2;

public abstract class ApiServiceProvider implements Fn.d_2 {
    /**
     * Returns RulesModule.provideMoshi's result, cast to t_2.
     */
    public static t_2 provideApiService() {
        return (t_2) Fn.c_2.c( RulesModule.INSTANCE.provideMoshi() );
    }
}
