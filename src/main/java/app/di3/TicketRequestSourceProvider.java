/*
 * Supplies TicketRequestSource for Dagger from a SubscriptionService, through
 * provideTicketCheckerAdapter on the shared module.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.jalvedor.TicketRequestSource;
import subscription2.SubscriptionService;

public abstract class TicketRequestSourceProvider implements Factory {

    public static TicketRequestSource provide(SubscriptionService subscriptionService) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideTicketCheckerAdapter(subscriptionService));
    }
}
