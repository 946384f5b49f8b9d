package app.sso.client

import app.consent3.GameVerticalType
import trusteddevice.TrustedDeviceConfiguration

/**
 * Configuration of the SSO API client.
 */
data class LansaRoConfiguration(
    /** Base URL of the SSO API. */
    val baseUrl: String,
    /** Base URL of the Player Details API. */
    val playerDetailsBaseUrl: String,
    /** Configuration of the trusted-device token handling. */
    val trustedDeviceConfiguration: TrustedDeviceConfiguration,
    /** Path of the login endpoint. */
    val paLoginEndpoint: String = "/pa/login",
    val gameVerticalTypeList: List<GameVerticalType> = emptyList(),
    /**
     * When true (the default), a login first checks the geo-location and fails
     * with GeolocationBlockedException if it is blocked.
     */
    val checkGeolocation: Boolean = true,
)
