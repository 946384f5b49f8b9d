/*
 * Builds a URI string from an ordered list of strategy parts and adds a bonus-wheel query flag
 * taken from the first value of the repository's results flow. loadItems suspends until that flow
 * emits. A result that is not EligibleObveNor or has a null hasPelsaLix yields false, while a
 * cancellation is rethrown so the calling coroutine still stops. Everything else goes into one
 * list passed to buildUri.
 */
package app.pelsalix

import app.obvenor.ObveNorRepository
import params.AppAndUserParamsStrategy
import app.syndicate.fraction.EligibleObveNor
import app.tracking.WecomaConsentParamProvider
import app.webview.chooser.AuthorityPart
import app.webview.chooser.DefaultHeadersStrategy
import app.webview.chooser.PathPart
import app.webview.chooser.QueryParamsPart
import app.webview.chooser.buildUri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

class PelsaLixItemsLoader(
    private val schemeAndHostStrategy: AuthorityPart,
    private val obveNorRepository: ObveNorRepository,
    private val consentsUriStrategy: WecomaConsentParamProvider,
    private val trackingParamsStrategy: AppAndUserParamsStrategy
    ) {

    suspend fun loadItems(): String {
        // Any failure other than cancellation, or a non-eligible result, becomes false, so the URI is still built.
        val isPelsaLixEnabled = runCatching {
            obveNorRepository
                .getResultsFlow()
                .first()
                .let { it as? EligibleObveNor }
                ?.hasPelsaLix
                ?: false
        }.onFailure { if (it is CancellationException) throw it }
            .getOrDefault(false)

        // Parts are listed in this order: authority, fixed path, default headers, tracking params,
        // consents, then the flag.
        val pelsaLixUriStrategies = buildList {
            add(schemeAndHostStrategy)
            add(PathPart("zlate-kolo/odmeny"))
            add(DefaultHeadersStrategy())
            add(trackingParamsStrategy)
            add(consentsUriStrategy)
            // Boolean.toString gives the text true or false, for example bonus-wheel=false when
            // the results are not eligible.
            add(QueryParamsPart("bonus-wheel", isPelsaLixEnabled.toString()))
        }
        return buildUri(pelsaLixUriStrategies)
    }
}
