/*
 * Logs a player in against the SSO API and wraps the response in a LoginResponseBundle, and also
 * offers thin pass-through calls for balance, banners, restrictions, keep-alive and logout. Both
 * login paths follow the same order: an optional geo-location check, a request built by the
 * TrustedDeviceClient, the API login call, and then completeLogin.
 */
package app.sso.client

import app.consent3.ComplianceFlag
import app.consent3.LoginChallenges
import app.consent3.LoginResponseBundle
import app.geolocation2.GeoLocationService
import app.geolocation2.GeolocationBlockedException
import app.playerdetails.PlayerDetailsClient
import app.playerdetails.PlayerSessionSource
import app.request3.PlayerRestrictionsRequest
import trusteddevice.DeviceTokenRepository
import cz.garrimex.lansaro.model.response.ReasonId
import cz.garrimex.lansaro.model.response.login.LoginResponse

class LoginService internal constructor(
    private val api: LansaRoClient,
    private val playerDetailsApi: PlayerDetailsClient,
    private val requestComposer: TrustedDeviceClient,
    private val geoLocationRepository: GeoLocationService,
    private val trustedDeviceRepository: DeviceTokenRepository,
    private val configuration: LansaRoConfiguration,
) {

    private suspend fun ensureNotBlocked() {
        if (!geoLocationRepository.checkAllowed()) {
            throw GeolocationBlockedException()
        }
    }

    private suspend fun completeLogin(response: LoginResponse): LoginResponseBundle {
        // The login response must contain both values; a missing player id or session token throws
        // NullPointerException here, before player details are fetched.
        val playerId = response.personalDetails?.playerId!!
        val sessionToken = response.sessionToken!!
        val details = playerDetailsApi.getPlayerDetails(
            sessionToken = sessionToken,
            playerId = playerId,
        )
        // An invalid details result throws a PlayerSessionSource built from the player id and
        // session token, so the trusted-device token below is not published.
        if (!details.isValid()) {
            throw PlayerSessionSource(playerId, sessionToken)
        }
        val compliance = if (details.isComplianceTrackingRequired()) {
            ComplianceFlag.COMPLIANCE_TRACKING_REQUIRED
        } else {
            null
        }
        trustedDeviceRepository.publishToken(response.trustedDeviceToken)
        // The flag argument is true exactly when the player details require compliance tracking.
        return LoginResponseBundle(
            response,
            compliance == ComplianceFlag.COMPLIANCE_TRACKING_REQUIRED,
        )
    }

    suspend fun fetchPlayerSession(sessionToken: String, playerId: String) =
        api.getBalance(sessionToken, playerId)

    suspend fun getBannerTypes2(bannerId: Int) =
        api.getBanners(bannerId).bannerTypes

    suspend fun isGeolocationAllowed(sessionToken: String, playerId: String): Boolean {
        val details = playerDetailsApi.getPlayerDetails(sessionToken, playerId)
        return details.isGeolocationAllowed()
    }

    suspend fun hasRestrictedReason(sessionToken: String, playerId: String): Boolean {
        val response = api.getPlayerRestrictions(
            PlayerRestrictionsRequest(playerId = playerId, sessionToken = sessionToken),
        )
        // True when at least one restriction has reasonId RESTRICTED; an empty restriction list
        // gives false.
        return response.restrictions.any { it.reasonId == ReasonId.RESTRICTED }
    }

    suspend fun revokeTrustedDevice(sessionToken: String, playerId: String) {
        // Only sends keepAlive for this session; no trusted-device token is touched here.
        api.keepAlive(sessionToken, playerId)
    }

    suspend fun login(
        username: String,
        password: String,
        trustChallenges: LoginChallenges? = null,
    ): LoginResponseBundle {
        // When checkGeolocation is false the check is skipped; otherwise a blocked location throws
        // before any login request is built.
        if (configuration.checkGeolocation) {
            ensureNotBlocked()
        }
        val trustedDevice = requestComposer.fetchTrustedDevice(username, password, trustChallenges)
        val response = api.login(trustedDevice)
        return completeLogin(response)
    }

    /**
     * Follows the same flow as login, but sendRequest builds the request and headers, and
     * powerAuthLogin sends them.
     */
    suspend fun loginWithPayload(login: String?, username: ByteArray?): LoginResponseBundle {
        if (configuration.checkGeolocation) {
            ensureNotBlocked()
        }
        val trustedDevice = requestComposer.sendRequest(login, username)
        val response = api.powerAuthLogin(trustedDevice.request, trustedDevice.headers)
        return completeLogin(response)
    }

    suspend fun resetPlayerData(sessionToken: String, playerId: String) {
        api.logout(sessionToken, playerId)
    }

    suspend fun loginWithoutRestrictions(username: String, password: String) {
        // Runs the full login, including the geo-location check when it is enabled, and discards
        // the returned bundle.
        login(username, password)
    }
}
