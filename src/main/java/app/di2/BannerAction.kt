package app.di2

/**
 * Where a tapped offer banner leads: a deep link to open, or another action taken from the banner's link text.
 */
sealed interface BannerAction

data class BannerLink(val url: String) : BannerAction

data class BannerOther(val action: String) : BannerAction
