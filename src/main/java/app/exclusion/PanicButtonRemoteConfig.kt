package app.exclusion

import Bo.f_2
import Bo.h_2
import Do.b_2
import Do.e_2
import Mo.A_2
import So.d_2
import Zo.a_2
import app.brand2.Brand
import app.brand2.NameProvider
import app.brand2.ParamsProvider
import app.logging.AppLogger
import panicbutton.model.response.PanicButtonShownResponse
import vo.i_2
import vo.k_2
import kotlin.reflect.typeOf

internal class PanicButtonRemoteConfig(
    private val baseUrl: String,
    private val app: Brand,
    private val subscriptionKey: String,
    private val appHeadersProvider: ParamsProvider,
    private val playerIdProvider: NameProvider,
) {

    /**
     * Built on first use and kept for later calls.
     */
    private val client by lazy { createClient() }

    /** Fetches boolean flag indicating if panic button CTA should be displayed. */
    suspend fun fetchPanicButtonShown(): Boolean {
        // Any Exception, including a failed decode or cast, is logged and yields false, so the CTA
        // stays hidden when the config cannot be read.
        return try {
            val request = Io.d_2()
            // No prefix comes from configureDefaultRequest here, so the whole address is built per
            // call. baseUrl must end with a slash, e.g. "…/" gives "…/appconfig/panicbutton-cta-"
            // plus app.path.
            Io.f_2.d(request, "$baseUrl" + "appconfig/panicbutton-cta-" + app.path)
            request.p(A_2.b.c())
            (Jo.g_2(request, client).b().y1().a(
                a_2(
                    PanicButtonShownResponse::class,
                    try { typeOf<PanicButtonShownResponse>() } catch (e: Throwable) { null }
                )
            ) as PanicButtonShownResponse).isPanicButtonShown()
        } catch (e: Exception) {
            AppLogger.error("Remote config", e)
            false
        }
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
        applyDefaultHeaders(
            subscriptionKey = subscriptionKey,
            appHeadersProvider = appHeadersProvider,
            playerIdProvider = playerIdProvider,
        )
    }
}
