/*
 * Builds the Ralverex web addresses by handing buildUri an ordered list of UriPart pieces and
 * parsing the resulting string into an Android Uri. Every method shares the injected authority and
 * tracking-parameter parts, then adds its own path, query, fragment, consent or AAD parts. Paths,
 * series query and fragment come from RalverexConfiguration, while the game address uses a fixed
 * path and query.
 */
package app.ralverex

import android.net.Uri
import app.tracking.WecomaConsentParamProvider
import app.webview.chooser.AadUriPart
import app.webview.chooser.AuthorityPart
import app.webview.chooser.DefaultHeadersStrategy
import app.webview.chooser.EncodedPathPart
import app.webview.chooser.FragmentPart
import app.webview.chooser.PathPart
import app.webview.chooser.QueryParamsPart
import app.webview.chooser.UriPart
import app.webview.chooser.buildUri
import params.AppAndUserParamsStrategy

class RalverexRequestFactory(
    private val configuration: RalverexConfiguration,
    private val schemeAndHostStrategy: AuthorityPart,
    private val trackingParamsStrategy: AppAndUserParamsStrategy,
    private val consentsUriStrategy: WecomaConsentParamProvider,
    private val aadStrategy: AadUriPart
) {

    /**
     * Sestaví adresu hry s parametry GameID, PlayMode a NativePlatform.
     */
    suspend fun fetchGameConfig(gameId: String, playMode: String): Uri {
        return Uri.parse(buildUri(buildList<UriPart> {
            add(schemeAndHostStrategy)
            add(trackingParamsStrategy)
            add(consentsUriStrategy)
            // A new DefaultHeadersStrategy is created on each call, unlike the injected parts.
            add(DefaultHeadersStrategy())
            add(PathPart("mobilni-aplikace/hra"))
            // For example, gameId "123" and playMode "demo" add GameID=123, PlayMode=demo and
            // NativePlatform=android.
            add(
                QueryParamsPart(
                    mapOf(
                        "GameID" to gameId,
                        "PlayMode" to playMode,
                        "NativePlatform" to "android"
                    )
                )
            )
        }))
    }

    /**
     * Načíst hrací plány.
     */
    suspend fun fetchGamePlans(): Uri {
        // Unlike fetchGameConfig, this adds the AAD part and no consent part.
        return Uri.parse(buildUri(
            listOf(
                schemeAndHostStrategy,
                trackingParamsStrategy,
                PathPart(configuration.gamePlansPath),
                DefaultHeadersStrategy(),
                aadStrategy
            )
        ))
    }

    /**
     * Načíst série Ralverex.
     */
    suspend fun fetchRalverexSeries(): Uri {
        // The series path goes through EncodedPathPart unchanged. Queries and fragment are taken
        // as configured, and no DefaultHeadersStrategy is added here.
        return Uri.parse(buildUri(
            listOf(
                schemeAndHostStrategy,
                trackingParamsStrategy,
                EncodedPathPart(configuration.ralverexSeriesPath),
                QueryParamsPart(configuration.ralverexSeriesQueries),
                FragmentPart(configuration.ralverexSeriesFragment),
                aadStrategy
            )
        ))
    }

}
