package banner

import bannerdata.ConsentBannerPayload

/** A new state for the consent banner, handed to the main screen's view model. */
data class ConsentBannerUpdate(val payload: ConsentBannerPayload)
