package app.di3;

import Fn.c_2;
import Fn.d_2;
import subscription2.SubscriptionDependencies;

public abstract class SubscriptionDependenciesProvider implements d_2 {

    /**
     * Takes no input; every call goes to provideTicketDataSource, and the result is cast to
     * SubscriptionDependencies.
     */
    public static SubscriptionDependencies provide() {
        return (SubscriptionDependencies) c_2.c(AppModule.instance.provideTicketDataSource());
    }
}
