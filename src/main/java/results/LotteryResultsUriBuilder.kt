/*
 * Builds the results page URL for a single lottery by passing host, a tag-based path, consent,
 * default-header and tracking parts to buildUri.
 */
package results

import app.tracking.WecomaConsentParamProvider
import app.webview.chooser.AuthorityPart
import app.webview.chooser.DefaultHeadersStrategy
import app.webview.chooser.PathPart
import app.webview.chooser.buildUri
import cz.garrimex.loterie.lottery.LotteryTag
import params.AppAndUserParamsStrategy

class LotteryResultsUriBuilder(
    private val schemeAndHostStrategy: AuthorityPart,
    private val trackingStrategy: AppAndUserParamsStrategy,
    private val consentsUriStrategy: WecomaConsentParamProvider
) {
    /**
     * The path is built from lotteryTag.tag; a tag value X gives loterie/X/vysledky.
     */
    suspend fun buildResultsUri(lotteryTag: LotteryTag): String {
        return buildUri(
            listOf(
                schemeAndHostStrategy,
                PathPart("loterie/${lotteryTag.tag}/vysledky"),
                consentsUriStrategy,
                DefaultHeadersStrategy(),
                trackingStrategy
            )
        )
    }
}
