/*
 * Supplies ExclusionRepository for Dagger from a service configuration, the gateway configuration
 * and the ticket repository, all forwarded to the shared module.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import api.gateway.ApiGatewayConfiguration;
import app.brand2.ExclusionRepository;
import app.brand2.ServiceConfiguration;
import app.user.data.TicketRepository;

public abstract class ExclusionRepositoryProvider implements Factory {

    public static ExclusionRepository provide(ServiceConfiguration serviceConfiguration, ApiGatewayConfiguration apiGatewayConfiguration, TicketRepository ticketRepository) {
        // The arguments keep their declared order, and a null result throws.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideSelfExclusionClient(serviceConfiguration, apiGatewayConfiguration, ticketRepository));
    }
}
