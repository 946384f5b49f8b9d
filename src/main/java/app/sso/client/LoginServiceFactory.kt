/*
 * Builds a LoginService from one configuration and wires in the API, player-details and
 * trusted-device clients it needs. Each create call makes new instances of all of them.
 */
package app.sso.client

import app.geolocation2.GeoLocationService
import app.playerdetails.PlayerDetailsClient
import trusteddevice.DeviceTokenRepository

class LoginServiceFactory(
    private val configuration: LansaRoConfiguration,
    private val requestHeaders: () -> Map<String, String>,
    private val headerProvider: HeaderProvider,
    private val geoLocationRepository: GeoLocationService,
) {

    fun create(): LoginService {
        // This single repository goes to both the request composer and LoginService, which
        // publishes the trusted-device token into it after each successful login.
        val trustedDeviceRepository = DeviceTokenRepository(configuration.trustedDeviceConfiguration)
        // Both HTTP clients receive the same requestHeaders function.
        val api = LansaRoClient(configuration, requestHeaders)
        val playerDetailsApi = PlayerDetailsClient(configuration, requestHeaders)
        val requestComposer = TrustedDeviceClient(
            configuration = configuration,
            headerProvider = headerProvider,
            trustedDeviceRepository = trustedDeviceRepository,
        )
        return LoginService(
            api = api,
            playerDetailsApi = playerDetailsApi,
            requestComposer = requestComposer,
            geoLocationRepository = geoLocationRepository,
            trustedDeviceRepository = trustedDeviceRepository,
            configuration = configuration,
        )
    }
}
