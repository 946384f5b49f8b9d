/*
 * Declares the suspending Retrofit call that fetches the toolbar logo configuration.
 */
package app.splash.types

import retrofit2.http.GET
import cz.garrimex.loterie.casino.bridge.ToolbarLogoConfig

interface ToolbarLogoApi {

    @GET("appconfig/bridge-garrimex")
    suspend fun fetchLogoConfig(): ToolbarLogoConfig

}
