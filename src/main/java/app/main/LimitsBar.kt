package app.main

import analytics.events.PromotionEvent
import ticketui.position.CustomPosition
import ticketui.position.EventAction

/**
 * Id and title are both the fixed "limitsBar"; only the message and action vary.
 */
internal fun createLimitsBarMessage(message: String, action: EventAction) = PromotionEvent(
  promoId = "limitsBar",
  promoTitle = "limitsBar",
  promoAction = message,
  position = CustomPosition("bottom"),
  promotionAction = action
)
