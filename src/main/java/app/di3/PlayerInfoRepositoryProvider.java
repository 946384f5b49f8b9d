package app.di3;

import Fn.c_2;
import Fn.d_2;
import api.gateway.ApiGatewayConfiguration;
import app.playerdata.PlayerDataConfiguration;
import app.playerdata.PlayerInfoRepository;
import user.data.TicketRepository;

public abstract class PlayerInfoRepositoryProvider implements d_2 {

    /**
     * Passes the player data configuration, gateway configuration and ticket repository to
     * provideBiClient in this order; the result must be a PlayerInfoRepository.
     */
    public static PlayerInfoRepository provide(PlayerDataConfiguration playerDataConfiguration, ApiGatewayConfiguration apiGatewayConfiguration, TicketRepository ticketRepository) {
        return (PlayerInfoRepository) c_2.c(AppModule.instance.provideBiClient(playerDataConfiguration, apiGatewayConfiguration, ticketRepository));
    }
}
