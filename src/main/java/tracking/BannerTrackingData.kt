/*
 * Holds banner text, possibly null, with its promotion action for tracking.
 */
package tracking

import ticketui.position.EventAction

data class BannerTrackingData(val bannerText: String?, val promotionAction: EventAction) {

}
