package app.splash.types

import at.f_2
import cz.garrimex.loterie.casino.bridge.ToolbarLogoConfig

interface ToolbarLogoApi {

    /**
     * Relative path. ToolbarLogoRepository stores the displaySwitch field of the response.
     */
    @f_2("appconfig/bridge-garrimex")
    suspend fun fetchLogoConfig(): ToolbarLogoConfig

}
