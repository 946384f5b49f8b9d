package app.di2

/**
 * What a tap on an offer banner does: open the banner's deeplink, or hand its other action on.
 */
sealed interface BannerAction {
    data class BannerLink(val url: String) : BannerAction

    data class BannerOther(val action: String) : BannerAction
}
