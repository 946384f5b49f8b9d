package app.exclusion

import Bo.f_2
import Bo.h_2
import Do.b_2
import Do.e_2
import Mo.A_2
import So.d_2
import Zo.a_2
import app.brand2.NameProvider
import app.brand2.ParamsProvider
import panicbutton.model.response.SolbevioLoginResponse
import panicbutton.model.response.SolbevioPopupsResponse
import vo.i_2
import vo.k_2
import kotlin.reflect.typeOf

internal class PanicButtonApi(
    private val baseUrl: String,
    private val subscriptionKey: String,
    private val appHeadersProvider: ParamsProvider,
    private val playerIdProvider: NameProvider,
) {

    /**
     * Built on the first fetch, not at construction, and then reused by both fetch methods.
     */
    private val client by lazy { createClient() }

    /** Fetches the login content from the Solbevio API. */
    suspend fun fetchLoginResponse(): SolbevioLoginResponse {
        val request = Io.d_2()
        Io.f_2.d(request, "login")
        request.p(A_2.b.c())
        // If typeOf throws, null is passed with the class alone. A body that is not a
        // SolbevioLoginResponse fails the cast, and nothing here catches that.
        return Jo.g_2(request, client).b()
            .y1().a(
                a_2(
                    SolbevioLoginResponse::class,
                    try { typeOf<SolbevioLoginResponse>() } catch (e: Throwable) { null }
                )
            ) as SolbevioLoginResponse
    }

    /** Fetches the panic button popups from the Solbevio API. */
    suspend fun fetchPopups(): SolbevioPopupsResponse {
        val request = Io.d_2()
        Io.f_2.d(request, "popups")
        request.p(A_2.b.c())
        // Same as fetchLoginResponse except for the "popups" path; a failed cast propagates to the
        // caller.
        return Jo.g_2(request, client).b()
            .y1().a(
                a_2(
                    SolbevioPopupsResponse::class,
                    try { typeOf<SolbevioPopupsResponse>() } catch (e: Throwable) { null }
                )
            ) as SolbevioPopupsResponse
    }

    private fun createClient() = k_2.a {
        configureClient()
    }

    private fun i_2.configureClient() {
        k(e_2.i()) {
            installJsonPlugin()
        }
        h_2.c(this) {
            configureDefaultRequest()
        }
    }

    private fun b_2.installJsonPlugin() {
        d_2.d(this, createJsonConfig())
    }

    private fun f_2.a_2.configureDefaultRequest() {
        // The prefix always has a trailing slash, so the short paths used above follow
        // "panic-button/".
        d("$baseUrl/panic-button/")
        applyDefaultHeaders(
            subscriptionKey = subscriptionKey,
            appHeadersProvider = appHeadersProvider,
            playerIdProvider = playerIdProvider,
        )
    }
}
