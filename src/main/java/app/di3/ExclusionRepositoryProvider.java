package app.di3;

import Fn.c_2;
import Fn.d_2;
import api.gateway.ApiGatewayConfiguration;
import app.brand2.ExclusionRepository;
import app.brand2.ServiceConfiguration;
import user.data.TicketRepository;

public abstract class ExclusionRepositoryProvider implements d_2 {

    /**
     * Passes the three inputs to provideSelfExclusionClient in the order declared here. Every call
     * goes through AppModule.instance, and this class keeps nothing.
     */
    public static ExclusionRepository provide(ServiceConfiguration serviceConfiguration, ApiGatewayConfiguration apiGatewayConfiguration, TicketRepository ticketRepository) {
        return (ExclusionRepository) c_2.c(AppModule.instance.provideSelfExclusionClient(serviceConfiguration, apiGatewayConfiguration, ticketRepository));
    }
}
