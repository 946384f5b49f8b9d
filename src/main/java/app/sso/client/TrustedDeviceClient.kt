package app.sso.client

import app.consent3.LoginCallData
import app.consent3.LoginChallenges
import app.consent3.LoginChallengesDto
import app.request3.LoginRequest
import trusteddevice.DeviceTokenRepository

/**
 * Client that builds login requests, including the trusted device token,
 * and their request headers.
 *
 * @property configuration SSO API configuration instance.
 * @property headerProvider Provides headers for network requests.
 * @property trustedDeviceRepository Repository for trusted device token management.
 */
class TrustedDeviceClient(
    private val configuration: LansaRoConfiguration,
    private val headerProvider: HeaderProvider,
    private val trustedDeviceRepository: DeviceTokenRepository,
) {

    /**
     * Reads the trusted device token and returns a LoginRequest.
     *
     * @param username User's username.
     * @param password User's password.
     * @param challenges Optional LoginChallenges containing OTP and new password.
     * @return LoginRequest with trusted device information.
     */
    suspend fun fetchTrustedDevice(
        username: String?,
        password: String?,
        challenges: LoginChallenges?
    ): LoginRequest {
        // Game vertical type list from the configuration
        val verticalTypeList = configuration.gameVerticalTypeList

        // Extract OTP code and new password from challenges
        val otp = challenges?.otpCode
        // OTP and new password both stay null when challenges is null.
        val newPassword = challenges?.newPassword
        // The device token is read on every call, even without challenges, so it is always passed
        // into the DTO.
        val trustedDeviceToken = trustedDeviceRepository.readDeviceToken()

        // Create login challenges DTO
        val loginChallengesDto = LoginChallengesDto(otp, newPassword, trustedDeviceToken)

        // Build the login request from the provided parameters
        return LoginRequest(
            gvt = verticalTypeList,
            username = username,
            password = password,
            challenges = loginChallengesDto,
        )
    }

    /**
     * Builds a login request together with its request headers.
     *
     * @param urlPath Protocol, host and port of the request URL.
     * @param cookiesBody Optional byte array for cookies body.
     * @return LoginCallData with the request and its headers.
     */
    fun sendRequest(
        urlPath: String?,
        cookiesBody: ByteArray?,
    ): LoginCallData {
        // Only gvt is set here; username, password and challenges keep the LoginRequest
        // constructor defaults.
        val loginRequest = LoginRequest(
            gvt = configuration.gameVerticalTypeList,
        )
        // The configured login endpoint goes to the header's urlPath, while this method's urlPath
        // parameter goes to urlProtocolHostAndPort.
        val url = configuration.paLoginEndpoint

        // The payload is encoded from the same loginRequest returned below. Changing the request
        // after this line would leave headers built from a stale payload.
        val headers = headerProvider.buildHeaders(
            method = "POST",
            urlPath = url,
            cookiesBody = cookiesBody,
            urlProtocolHostAndPort = urlPath,
            payload = json.encodeToString(LoginRequest.serializer(), loginRequest)
        )

        return LoginCallData(loginRequest, headers)
    }
}
