package cz.garrimex.loterie.ralverex.banner

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the e-scratch web banner: the banner page's address. */
data class RalverexBannerFragmentArgs(val url: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RalverexBannerFragmentArgs =
            RalverexBannerFragmentArgs(bundle.getString("url") ?: throw IllegalArgumentException("Required argument \"url\" is missing"))
    }
}
