/*
 * Wraps a set of SSO HTTP endpoints in suspend functions. Each one builds a POST request, sends it
 * through one shared Ktor client, and turns the reply into either a decoded model or an exception.
 * The client is configured once at construction: a default-request block adds the JSON content
 * type, the base URL and caller-supplied headers, and content negotiation serializes request
 * bodies with json. Each endpoint then reads the body as text, attempts two decodes and applies
 * the same checks in order: HTTP status first, then the errorCode of the typed body, then whether
 * that body decoded at all.
 */
package app.sso.client

import app.consent3.ApiException
import app.request3.LoginRequest
import app.request3.PlayerRestrictionsRequest
import cz.garrimex.lansaro.model.response.ErrorResponse
import cz.garrimex.lansaro.model.response.SsoResponse
import cz.garrimex.lansaro.model.response.balance.BalanceResponse
import cz.garrimex.lansaro.model.response.bonus.BonusResponse
import cz.garrimex.lansaro.model.response.login.LoginResponse
import cz.garrimex.lansaro.model.response.restrictions.PlayerRestrictionsResponse
import headers.requireHeaders
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.withCharset
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.decodeFromString

/**
 * Thin Ktor wrapper over the SSO API. Every call is a POST to a path relative to
 * configuration.baseUrl, and every call returns the decoded body (each type an ErrorResponse) or throws.
 */
class LansaRoClient(
    configuration: LansaRoConfiguration,
    requestHeaders: () -> Map<String, String>
) {
    /**
     * Created once per instance and shared by every endpoint method, so the defaults configured
     * below apply to all of them.
     */
    private val httpClient = HttpClient {
        configureClient(configuration, requestHeaders, this)
    }

    /**
     * Registers the two plugins the endpoints rely on: default-request settings, so each method
     * only supplies a relative path, and JSON content negotiation, so setBody can serialize
     * request objects.
     */
    private fun configureClient(
        configuration: LansaRoConfiguration,
        requestHeaders: () -> Map<String, String>,
        client: HttpClientConfig<*>,
    ) {
        client.defaultRequest {
            configureDefaultRequest(configuration, requestHeaders, this)
        }

        client.install(ContentNegotiation) {
            installContentNegotiation(this)
        }
    }


    /**
     * Ktor runs this block for each outgoing request, so requestHeaders is re-evaluated on every
     * call and can return fresh values, while the base URL and content type stay fixed from
     * construction.
     */
    private fun configureDefaultRequest(
        configuration: LansaRoConfiguration,
        requestHeaders: () -> Map<String, String>,
        defaultRequest: DefaultRequest.DefaultRequestBuilder,
    ) {
        defaultRequest.contentType(ContentType.Application.Json.withCharset(Charsets.UTF_8))
        // Endpoint paths are relative and resolve against this URL. A base path ending in /api/
        // gives /api/player/login, but without the trailing slash the api segment is replaced,
        // giving /player/login.
        defaultRequest.url(configuration.baseUrl)

        val headers = requestHeaders()
        // The supplied map is handed to requireHeaders with these two names before any of its
        // entries are copied onto the request.
        headers.requireHeaders(
            "X-USER-AGENT",
            "OCP-APIM-SUBSCRIPTION-KEY"
        )

        defaultRequest.headers {
            addHeaders(headers, this)
        }
    }


    private fun addHeaders(
        headers: Map<String, String>,
        builder: HeadersBuilder,
    ) {
        // Copies every caller-supplied pair onto the default headers, not only the two names
        // passed to requireHeaders above.
        headers.forEach { (key, value) ->
            builder.append(key, value)
        }
    }

    private fun installContentNegotiation(contentNegotiation: ContentNegotiationConfig) {
        contentNegotiation.json(json)
    }

    /**
     * Used only by powerAuthLogin to add its per-call headers on top of the defaults.
     */
    private fun HeadersBuilder.addPairHeaders(headers: Map<String, String>) {
        headers.toList().forEach { (key, value) ->
            append(key, value)
        }
    }

    /**
     * Sends the session token and player id as headers rather than in a body. The reply goes
     * through the decode-and-check sequence that every endpoint below repeats.
     */
    suspend fun getBalance(sessionToken: String, playerId: String): BalanceResponse {
        val httpMethod = HttpMethod.Post
        val httpResponse = httpClient.request {
            url("player/getBalance")
            header("SessionToken", sessionToken)
            header("PlayerId", playerId)
            method = httpMethod
        }

        val bodyText = httpResponse.bodyAsText()
        val isStatusValid = httpResponse.status.isSuccess()
        // Both decodes run before the status is examined, and runCatching turns any parse failure
        // into null, so an empty or non-JSON body yields nulls here instead of an exception.
        val apiException = runCatching {
            json.decodeFromString<SsoResponse>(bodyText)
        }.getOrNull()
        val errorResponse: BalanceResponse? = runCatching {
            json.decodeFromString<BalanceResponse>(bodyText)
        }.getOrNull()

        // A non-2xx status always throws. If the body decodes as SsoResponse, the caller gets an
        // ApiException carrying it; otherwise a ResponseException with the raw text, so for
        // example an HTML error page takes the second branch.
        if (!isStatusValid && apiException != null) {
            throw ApiException(apiException)
        } else if (!isStatusValid && apiException == null) {
            throw ResponseException(httpResponse, bodyText)
        }

        // A 2xx reply can still report failure. An errorCode of null or 0 returns the body, while
        // an errorCode of 3 throws ApiException with the decoded BalanceResponse; negative codes
        // are returned, not thrown.
        errorResponse?.let {
            val code = it.errorCode
            if (code != null && code > 0) throw ApiException(it)
        }

        // Reached only with a successful status and a body that did not decode as BalanceResponse,
        // for example an empty body.
        return errorResponse ?: throw NoSuchElementException("No body found in response $httpResponse")
    }

    /**
     * Sends the policy id as a header in its string form, together with a fixed Platform value.
     * The reply then passes through the same status, errorCode and missing-body checks as
     * getBalance.
     */
    suspend fun getBanners(bonusPolicyId: Int): BonusResponse {
        val httpMethod = HttpMethod.Post
        val httpResponse = httpClient.request {
            url("resources/getbanners")
            header("BonusPolicyID", bonusPolicyId)
            header("Platform", "A")
            method = httpMethod
        }

        val bodyText = httpResponse.bodyAsText()
        val isStatusValid = httpResponse.status.isSuccess()
        val apiException = runCatching {
            json.decodeFromString<SsoResponse>(bodyText)
        }.getOrNull()
        val errorResponse: BonusResponse? = runCatching {
            json.decodeFromString<BonusResponse>(bodyText)
        }.getOrNull()
        if (!isStatusValid && apiException != null) {
            throw ApiException(apiException)
        } else if (!isStatusValid && apiException == null) {
            throw ResponseException(httpResponse, bodyText)
        }

        errorResponse?.let {
            val code = it.errorCode
            if (code != null && code > 0) throw ApiException(it)
        }

        return errorResponse ?: throw NoSuchElementException("No body found in response $httpResponse")
    }

    /**
     * Visible only within the module. The request object, which may be null, is passed to setBody
     * for content negotiation to serialize as JSON, and the reply is handled the same way as in
     * getBalance.
     */
    internal suspend fun getPlayerRestrictions(request: PlayerRestrictionsRequest?): PlayerRestrictionsResponse {
        val httpMethod = HttpMethod.Post
        val httpResponse = httpClient.request {
            url("player/getplayerrestrictions")
            setBody(request)
            method = httpMethod
        }

        val bodyText = httpResponse.bodyAsText()
        val isStatusValid = httpResponse.status.isSuccess()
        val apiException = runCatching {
            json.decodeFromString<SsoResponse>(bodyText)
        }.getOrNull()
        val errorResponse: PlayerRestrictionsResponse? = runCatching {
            json.decodeFromString<PlayerRestrictionsResponse>(bodyText)
        }.getOrNull()
        if (!isStatusValid && apiException != null) {
            throw ApiException(apiException)
        } else if (!isStatusValid && apiException == null) {
            throw ResponseException(httpResponse, bodyText)
        }

        errorResponse?.let {
            val code = it.errorCode
            if (code != null && code > 0) throw ApiException(it)
        }

        return errorResponse ?: throw NoSuchElementException("No body found in response $httpResponse")
    }

    /**
     * Both decodes here target SsoResponse. For a 2xx reply, the same parsed content is checked
     * for errorCode and returned; for a non-2xx reply, the first decode alone decides between
     * ApiException and ResponseException.
     */
    suspend fun keepAlive(sessionToken: String, playerId: String): SsoResponse {
        val httpMethod = HttpMethod.Post
        val httpResponse = httpClient.request {
            url("player/keepalive")
            header("SessionToken", sessionToken)
            header("PlayerId", playerId)
            method = httpMethod
        }

        val bodyText = httpResponse.bodyAsText()
        val isStatusValid = httpResponse.status.isSuccess()
        val apiException = runCatching {
            json.decodeFromString<SsoResponse>(bodyText)
        }.getOrNull()
        val errorResponse: SsoResponse? = runCatching {
            json.decodeFromString<SsoResponse>(bodyText)
        }.getOrNull()
        if (!isStatusValid && apiException != null) {
            throw ApiException(apiException)
        } else if (!isStatusValid && apiException == null) {
            throw ResponseException(httpResponse, bodyText)
        }

        errorResponse?.let {
            val code = it.errorCode
            if (code != null && code > 0) throw ApiException(it)
        }

        return errorResponse ?: throw NoSuchElementException("No body found in response $httpResponse")
    }

    /**
     * Serializes the login request as the JSON body without any session headers, and returns
     * LoginResponse after the shared checks.
     */
    suspend fun login(
        request: LoginRequest?,
    ): LoginResponse {
        val httpMethod = HttpMethod.Post
        val httpResponse = httpClient.request {
            url("player/login")

            setBody(request)
            method = httpMethod
        }

        val bodyText = httpResponse.bodyAsText()
        val isStatusValid = httpResponse.status.isSuccess()
        val apiException = runCatching {
            json.decodeFromString<SsoResponse>(bodyText)
        }.getOrNull()
        val errorResponse: LoginResponse? = runCatching {
            json.decodeFromString<LoginResponse>(bodyText)
        }.getOrNull()
        if (!isStatusValid && apiException != null) {
            throw ApiException(apiException)
        } else if (!isStatusValid && apiException == null) {
            throw ResponseException(httpResponse, bodyText)
        }

        errorResponse?.let {
            val code = it.errorCode
            if (code != null && code > 0) throw ApiException(it)
        }

        return errorResponse ?: throw NoSuchElementException("No body found in response $httpResponse")
    }

    /**
     * Posts the same kind of body as login but to a different path, and additionally accepts
     * headers for this call only.
     */
    suspend fun powerAuthLogin(
        request: LoginRequest?,
        headers: Map<String, String>,
    ): LoginResponse {
        val httpMethod = HttpMethod.Post
        val httpResponse = httpClient.request {
            url("player/powerauthlogin")

            setBody(request)

            // These pairs are appended in the request builder on top of the default headers, so
            // this endpoint can send names that the constructor's map does not contain.
            headers { addPairHeaders(headers) }
            method = httpMethod
        }

        val bodyText = httpResponse.bodyAsText()
        val isStatusValid = httpResponse.status.isSuccess()
        val apiException = runCatching {
            json.decodeFromString<SsoResponse>(bodyText)
        }.getOrNull()
        val errorResponse: LoginResponse? = runCatching {
            json.decodeFromString<LoginResponse>(bodyText)
        }.getOrNull()
        if (!isStatusValid && apiException != null) {
            throw ApiException(apiException)
        } else if (!isStatusValid && apiException == null) {
            throw ResponseException(httpResponse, bodyText)
        }

        errorResponse?.let {
            val code = it.errorCode
            if (code != null && code > 0) throw ApiException(it)
        }

        return errorResponse ?: throw NoSuchElementException("No body found in response $httpResponse")
    }

    /**
     * Uses the same header pair as keepAlive. A 2xx reply with an errorCode above 0 still throws,
     * so a completed HTTP call alone does not mean the logout was accepted.
     */
    suspend fun logout(sessionToken: String, playerId: String): SsoResponse {
        val httpMethod = HttpMethod.Post
        val httpResponse = httpClient.request {
            url("player/logout")
            header("SessionToken", sessionToken)
            header("PlayerId", playerId)
            method = httpMethod
        }

        val bodyText = httpResponse.bodyAsText()
        val isStatusValid = httpResponse.status.isSuccess()
        val apiException = runCatching {
            json.decodeFromString<SsoResponse>(bodyText)
        }.getOrNull()
        val errorResponse: SsoResponse? = runCatching {
            json.decodeFromString<SsoResponse>(bodyText)
        }.getOrNull()
        if (!isStatusValid && apiException != null) {
            throw ApiException(apiException)
        } else if (!isStatusValid && apiException == null) {
            throw ResponseException(httpResponse, bodyText)
        }

        errorResponse?.let {
            val code = it.errorCode
            if (code != null && code > 0) throw ApiException(it)
        }

        return errorResponse ?: throw NoSuchElementException("No body found in response $httpResponse")
    }
}
