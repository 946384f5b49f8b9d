/*
 * Groups the content of several popups into one serializable response, with each popup decoded by
 * its own nested response type.
 */
package panicbutton.model.response

import kotlinx.serialization.Serializable

/**
 * Both option lists share one element type; an empty JSON array gives an empty list, while a
 * missing key fails decoding.
 */
@Serializable
data class SolbevioPopupsResponse(
    val countdownPopup: CountdownPopupResponse,
    val firstRestrictionPopupOptions: List<RestrictionPopupOptionResponse>,
    val introPopup: IntroPopupResponse,
    val pinPopup: PinPopupResponse,
    val restrictionPopup: RestrictionPopupResponse,
    val rvoBlockedPopup: RvoBlockedPopupResponse,
    val rvoPopup: RvoPopupResponse,
    val secondRestrictionPopupOptions: List<RestrictionPopupOptionResponse>
)
