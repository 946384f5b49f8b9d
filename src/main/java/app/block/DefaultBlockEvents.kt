package app.block

import app.tracking4.DefaultTracker

/**
 * Default implementation of BlockEvents for general block scenario.
 */
class DefaultBlockEvents(
    override val tracker: DefaultTracker
) : BlockEvents() {

    /** Logs a block game event for a 2-day block. */
    override fun showBlockGame() {
        // The label is sent as param "1" while the event label stays null; param "2" is the fixed
        // "2days" length of this block.
        val params = mapOf("1" to "widget.block.emailVerify", "2" to "2days")
        sendEvent(BlockEventData("blockGame", params = params))
    }

    /** Logs a resend email event (2-day block). */
    override fun showResendEmail() {
        sendEvent(BlockEventData("resendEmail", "widget.block.resendEmail"))
    }

    /** Logs a code verification event (2-day block). */
    override fun showCodeVerification() {
        sendEvent(BlockEventData("popupCodeVerification", "game.block.emailVerify"))
    }
}
