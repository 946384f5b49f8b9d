/*
 * Supplies SubscriptionDependencies for Dagger from the shared AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import subscription2.SubscriptionDependencies;

public abstract class SubscriptionDependenciesProvider implements Factory {

    /**
     * Takes no input; every call goes to provideTicketDataSource.
     */
    public static SubscriptionDependencies provide() {
        // A null result throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideTicketDataSource());
    }
}
