package tempaccount

import app.geolocation2.GeoLocationService
import app.playerdetails.PlayerDetailsClient
import app.sso.client.HeaderProvider
import app.sso.client.LansaRoClient
import app.sso.client.LansaRoConfiguration
import app.sso.client.LoginService
import app.sso.client.TrustedDeviceClient
import trusteddevice.DeviceTokenRepository

/**
 * Entry point of the temporary-account client: builds the login service with its API clients,
 * which share the request headers, and one trusted-device token store.
 */
class TempAccountServiceFactory(
    private val configuration: LansaRoConfiguration,
    private val requestHeaders: () -> Map<String, String>,
    private val headerProvider: HeaderProvider,
    private val geoLocationService: GeoLocationService,
) {
    fun create(): LoginService {
        val deviceTokens = DeviceTokenRepository(configuration.trustedDeviceConfiguration)
        return LoginService(
            LansaRoClient(configuration, requestHeaders),
            PlayerDetailsClient(configuration, requestHeaders),
            TrustedDeviceClient(configuration, headerProvider, deviceTokens),
            geoLocationService,
            deviceTokens,
            configuration,
        )
    }
}
