package app.gaming.alerts

import bannerdata.ConsentBannerPayload
import cz.garrimex.maintenance.model.SoftInfoMessage

// The queue's entries, each dispatched to its own signal by GamingNotifier. Only GamingLimits (3)
// shows its priority in the code; the others take their place in GamingNotifier's dispatch order.

/** The snackbar after a simple login was set up. */
object DefaultEntry : GamingQueueEntry(0)

/** The marketing notification onboarding. */
object FinishEntry : GamingQueueEntry(1)

/** A destination given by its deep-link string. */
data class AlertEntry(val alert: String) : GamingQueueEntry(2)

/** A new bonus of the player. */
object InfoEntry : GamingQueueEntry(3)

/** The offer of an automatic login. */
object NotifyEntry : GamingQueueEntry(4)

/** The restricted player's settings. */
object TutorialEntry : GamingQueueEntry(5)

/** A temporary exclusion. */
object WarningEntry : GamingQueueEntry(6)

/** A permanent exclusion. */
object ErrorEntry : GamingQueueEntry(7)

/** The compliance (legal) screen. */
object CloseEntry : GamingQueueEntry(8)

/** The tutorial on entering the app. */
object PromptEntry : GamingQueueEntry(9)

/** A soft info message from maintenance. */
data class MessageEntry(val message: SoftInfoMessage) : GamingQueueEntry(10)

/** The consent banner. */
data class DetailEntry(val info: ConsentBannerPayload) : GamingQueueEntry(11)

/** The notification permission request. */
object FallbackEntry : GamingQueueEntry(12)

/** The ObveNor dialog; draw tells whether the player has PelsaLix. */
data class ChoiceEntry(val draw: Boolean) : GamingQueueEntry(13)
