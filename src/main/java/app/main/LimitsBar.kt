/*
 * Builds the limits-bar promotion event, with the message as its code, a bottom position and the
 * given action.
 */
package app.main

import analytics.events.PromotionEvent
import ticketui.position.CustomPosition
import ticketui.position.EventAction

internal fun createLimitsBarMessage(message: String, action: EventAction) = PromotionEvent(
  promotionId = "limitsBar",
  promotionName = "limitsBar",
  promotionCode = message,
  promotionPosition = CustomPosition("bottom"),
  promotionAction = action
)
