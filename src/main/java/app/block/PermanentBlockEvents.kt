package app.block

import app.tracking4.DefaultTracker

/**
 * Implementation of BlockEvents for a permanent block scenario.
 */
class PermanentBlockEvents(
    override val tracker: DefaultTracker
) : BlockEvents() {

    /** Logs a block game event for a permanent block. */
    override fun showBlockGame() {
        // This uses the same "1"/"2" parameter keys as the other block variants. "forever" stands
        // where a duration would go, since this block has no length.
        val params = mapOf("1" to "widget.block.forever.emailVerify", "2" to "forever")
        sendEvent(BlockEventData("blockGame", params = params))
    }

    /** Logs a resend email event for a permanent block. */
    override fun showResendEmail() {
        sendEvent(BlockEventData("resendEmail", "widget.block.forever.resendEmail"))
    }

    /** Logs a code verification event for a permanent block. */
    override fun showCodeVerification() {
        sendEvent(BlockEventData("popupCodeVerification", "game.block.forever.emailVerify"))
    }
}
