package bannerdata

/**
 * What the consent banner shows: the logged-in or logged-out text, and whether it shows at all.
 */
data class ConsentBannerPayload(val isLoggedIn: Boolean, val isVisible: Boolean)
