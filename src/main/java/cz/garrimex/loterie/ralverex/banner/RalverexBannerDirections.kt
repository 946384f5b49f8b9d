package cz.garrimex.loterie.ralverex.banner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.R
import cz.garrimex.loterie.settings.fragment.SettingsFragmentDirections
import cz.garrimex.loterie.core.website.UrlWithHeaders

/** The banner's ways on: the e-scratches (the list), or another page in the app's web screen. */
object RalverexBannerDirections {
    fun toDetail(): NavDirections = ActionOnlyNavDirections(R.id.actionToRalverexList)

    fun toWeb(url: String): NavDirections = SettingsFragmentDirections.actionToWebView(UrlWithHeaders(url))
}
