package bannerdata

/** The consent banner's state: whether the user is logged in and whether the banner shows. */
data class ConsentBannerPayload(val isLoggedIn: Boolean, val isVisible: Boolean)
