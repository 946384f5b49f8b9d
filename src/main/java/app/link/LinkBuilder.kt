package app.link

import android.net.Uri
import app.webview.chooser.AadUriStrategy
import app.webview.chooser.SchemeAndHostStrategy
import app.webview.chooser.buildUri
import params.AppAndUserParamsStrategy

class LinkBuilder(
    private val schemeAndHostStrategy: SchemeAndHostStrategy,
    private val trackingParamsStrategy: AppAndUserParamsStrategy,
    private val aadStrategy: AadUriStrategy
) {
    /**
     * Suspends, so it must be called from a coroutine. Strategies reach buildUri in list order:
     * scheme and host, tracking params, then aad.
     */
    suspend operator fun invoke(): Uri {
        return buildUri(
            listOf(
                schemeAndHostStrategy,
                trackingParamsStrategy,
                aadStrategy
            )
        )
    }
}
