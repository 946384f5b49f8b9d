/*
 * Supplies PlayerInfoRepository for Dagger by passing the player data configuration, the gateway
 * configuration and the ticket repository, in declared order, to provideBiClient on the shared
 * module.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import api.gateway.ApiGatewayConfiguration;
import app.playerdata.PlayerDataConfiguration;
import app.playerdata.PlayerInfoRepository;
import app.user.data.TicketRepository;

public abstract class PlayerInfoRepositoryProvider implements Factory {

    public static PlayerInfoRepository provide(PlayerDataConfiguration playerDataConfiguration, ApiGatewayConfiguration apiGatewayConfiguration, TicketRepository ticketRepository) {
        // A null result is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideBiClient(playerDataConfiguration, apiGatewayConfiguration, ticketRepository));
    }
}
