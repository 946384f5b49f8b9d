/*
 * Supplies LoginService for Dagger; four of its six inputs have the types produced by
 * LansaRoConfigurationProvider, GeoLocationServiceProvider, PowerAuthServiceProvider and NavIds in
 * this package.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import api.gateway.ApiGatewayConfiguration;
import app.geolocation2.GeoLocationService;
import app.sso.client.LoginService;
import app.sso.client.LansaRoConfiguration;
import app.auth3.PowerAuthService;
import app.di5.SessionHeaders;
import app.user.data.TicketRepository;

public abstract class MyBetWithBoards implements Factory {

    /**
     * Supplies a LoginService. The six inputs go to provideAuthenticatedClient in the order
     * declared here.
     */
    public static LoginService provide(LansaRoConfiguration lansaRoConfiguration, GeoLocationService geoLocationService, PowerAuthService powerAuthService, TicketRepository ticketRepository, SessionHeaders sessionHeaders, ApiGatewayConfiguration apiGatewayConfiguration) {
        // The shared module builds the service, and a null result throws NullPointerException
        // instead of reaching the place that injects it.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAuthenticatedClient(lansaRoConfiguration, geoLocationService, powerAuthService, ticketRepository, sessionHeaders, apiGatewayConfiguration));
    }
}
