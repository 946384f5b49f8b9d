/*
 * Wraps a single Ktor client that is configured once at construction for the consent service. Each
 * public suspend method builds a request with a path relative to the configured base URL and
 * attaches the caller's auth keys as an Auth-keys header. It then executes the request through the
 * shared client and, except for uploadAppKey, decodes the JSON body. Default headers, the JSON
 * content type and the base URL come from the client's defaultRequest block.
 */
package api

import consent.service.BravoVelConfiguration

import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.arguments.GetCurrentConsentsArguments
import cz.garrimex.bravovel.model.arguments.ManagedAuthKeysArguments
import cz.garrimex.bravovel.model.arguments.PutConsentArguments
import cz.garrimex.bravovel.model.arguments.UploadAppKeyArguments
import cz.garrimex.bravovel.model.dto.AuthKey
import cz.garrimex.bravovel.model.dto.ChangeConsentRequest
import cz.garrimex.bravovel.model.dto.ConsentResponse

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.withCharset
import io.ktor.serialization.kotlinx.json.json

import app.consent.AuthKeyResolver

import util.checkHeader

/**
 * requestHeaders is a function rather than a map, so the headers are read again for every request.
 */
class BravoVelApi(
    private val configuration: BravoVelConfiguration,
    requestHeaders: () -> Map<String, String>,
) {

    /**
     * Used as the key-type prefix in the uploadAppKey path and as the lookup key for putConsent.
     */
    private val authKeyId = configuration.app.key
    private val purposeTypes: List<AuthKeyType> = configuration.authKeyTypes

    private val client: HttpClient = HttpClient {
        configureClient(requestHeaders, this)
    }

    /**
     * The header value looks like a JSON array of quoted data-and-verification strings: keys "a"
     * and "b" give ["a","b"], and an empty list gives [].
     */
    private fun addAuthKeysHeader(
        builder: HttpRequestBuilder,
        authKeys: List<AuthKey>,
    ) {
        builder.headers {
            joinAuthKeys(authKeys)
                .let { append("Auth-keys", it) }
        }
    }

    private fun configureClient(requestHeaders: () -> Map<String, String>, client: HttpClientConfig<*>) {
        // Any non-2xx response throws instead of returning, so callers never decode an error body.
        client.expectSuccess = true
        client.defaultRequest {
            contentType(ContentType.Application.Json.withCharset(Charsets.UTF_8))
            requestHeaders().let { headers ->
                header("Key", configuration.app.divisionSystemCode)
                // The subscription-key check on the caller's headers runs before those headers are
                // copied into the request.
                checkHeader(headers, "OCP-APIM-SUBSCRIPTION-KEY")
                headers.forEach { (key, value) -> header(key, value) }
            }
            // The relative paths set in each method, such as "consents", are resolved against this
            // base URL.
            url(configuration.baseUrl)
        }
        client.install(ContentNegotiation) {
            // Uses the shared json settings, so unknown response fields are ignored.
            installJson(this)
        }
    }

    private fun installJson(builder: ContentNegotiationConfig) {
        builder.json(json)
    }

    suspend fun getCurrentConsents(
        arguments: GetCurrentConsentsArguments,
    ): List<ConsentResponse> =
        HttpRequestBuilder()
            .apply {
                url("consents")
                addAuthKeysHeader(this, arguments.authKeys)
                // Adds one AuthKeyTypes parameter per configured type. WEBSITE is sent as its own
                // key, while every other type is resolved against the requested purposes.
                purposeTypes.forEach { purposeType ->
                    parameter(
                        "AuthKeyTypes",
                        if (purposeType != AuthKeyType.WEBSITE) {
                            AuthKeyResolver.resolveKey(arguments.purposes, purposeType.key)
                        } else {
                            purposeType.key
                        }
                    )
                }
                // Purpose paths are comma-joined, so paths p1 and p2 give Codes=p1,p2.
                parameter("Codes", arguments.purposes.joinToString(",") { it.path })
                method = HttpMethod.Get
            }
            .let { HttpStatement(it, client).execute() }
            .body<List<ConsentResponse>>()

    suspend fun getManagedAuthKeys(
        arguments: ManagedAuthKeysArguments,
    ): List<AuthKey> =
        HttpRequestBuilder()
            .apply {
                url("user/uid:${arguments.getUid()}/managedAuthKeys")
                addAuthKeysHeader(this, arguments.authKeys)
                method = HttpMethod.Get
            }
            .let { HttpStatement(it, client).execute() }
            .body<List<AuthKey>>()

    suspend fun uploadAppKey(
        arguments: UploadAppKeyArguments,
    ) {
        HttpRequestBuilder()
            .apply {
                val appValue = arguments.appValue
                // The key segment is authKeyId, a colon, then the app value. Only success is
                // checked here, because the response body is never read.
                url("user/uid:${arguments.getUid()}/managedAuthKey/$authKeyId:${appValue}")
                addAuthKeysHeader(this, arguments.authKeys)
                method = HttpMethod.Put
            }
            .let { HttpStatement(it, client).execute() }
    }

    suspend fun putConsent(
        arguments: PutConsentArguments,
    ): List<ConsentResponse> {
        // The key type is resolved for this single purpose, with authKeyId as the key passed to
        // resolveKey.
        val authKeyType = AuthKeyResolver.resolveKey(listOf(arguments.purpose), authKeyId)
        return HttpRequestBuilder()
            .apply {
                url("purpose/${arguments.purpose.path}/consent/$authKeyType:${arguments.appKey}")
                addAuthKeysHeader(this, arguments.authKeys)
                // Serialized as JSON through ContentNegotiation, using the content type set in the
                // defaults.
                setBody(ChangeConsentRequest(arguments.status))
                method = HttpMethod.Put
            }
            .let { HttpStatement(it, client).execute() }
            .body<List<ConsentResponse>>()
    }

    private fun quoteAuthKey(authKey: AuthKey) = "\"${authKey.dataAndVerification}\""

    private fun joinAuthKeys(authKeys: List<AuthKey>) =
        authKeys.joinToString(",", "[", "]", transform = ::quoteAuthKey)
}
