/*
 * Builds request URIs for two endpoints by passing buildUri a list of parts: the three injected
 * strategies and a fresh DefaultHeadersStrategy, followed by an endpoint path and, for bets, a
 * query parameter.
 */
package app.brararex

import app.webview.chooser.AadUriPart
import app.webview.chooser.AuthorityPart
import app.webview.chooser.DefaultHeadersStrategy
import app.webview.chooser.PathPart
import app.webview.chooser.QueryParamsPart
import app.webview.chooser.buildUri
import app.webview.chooser.UriPart
import params.AppAndUserParamsStrategy

class BraraRexRequestBuilder(
    private val schemeAndHostStrategy: AuthorityPart,
    private val trackingParamsStrategy: AppAndUserParamsStrategy,
    private val aadStrategy: AadUriPart
) {

    /**
     * Returns a new list on each call, so each endpoint method appends to its own copy and never
     * to a shared one.
     */
    private fun baseStrategies(): List<UriPart> {
        return listOf(
            schemeAndHostStrategy,
            trackingParamsStrategy,
            aadStrategy,
            DefaultHeadersStrategy()
        )
    }

    suspend fun placeBet(betId: String) =
        buildUri(baseStrategies().toMutableList().apply {
            add(PathPart("loterie/power-spin/vsadit-si-online"))
            add(QueryParamsPart("bet-id", betId))
        }.toList())

    suspend fun fetchResults() =
        buildUri(baseStrategies().toMutableList().apply {
            add(PathPart("loterie/power-spin/sazky-a-vysledky"))
        }.toList())
}
