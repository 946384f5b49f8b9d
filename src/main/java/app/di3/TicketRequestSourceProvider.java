package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.jalvedor.TicketRequestSource;
import subscription2.SubscriptionService;

public abstract class TicketRequestSourceProvider implements d_2 {

    /**
     * Passes the subscription service to provideTicketCheckerAdapter; the result must be a
     * TicketRequestSource.
     */
    public static TicketRequestSource provide(SubscriptionService subscriptionService) {
        return (TicketRequestSource) c_2.c(AppModule.instance.provideTicketCheckerAdapter(subscriptionService));
    }
}
