package app.block

import app.tracking4.DefaultTracker
import cz.garrimex.loterie.user.panicbutton.otp.OtpPayload

/**
 * Implementation of BlockEvents for a block of a given period.
 */
class PeriodBlockEvents(
    override val tracker: DefaultTracker,
    private val payload: OtpPayload.Period
) : BlockEvents() {

    /** Logs a block game event. */
    override fun showBlockGame() {
        // Duration and unit are joined and lowercased. For example, duration 7 with a unit
        // rendering as "DAYS" gives "7days", the same shape as the default "2days".
        val params = mapOf("1" to "widget.block.longer.emailVerify", "2" to "${payload.duration}${payload.durationUnit}".lowercase())
        sendEvent(BlockEventData("blockGame", params = params))
    }

    /** Logs a resend email event for a period block. */
    override fun showResendEmail() {
        sendEvent(BlockEventData("resendEmail", "widget.block.longer.resendEmail"))
    }

    /** Logs a code verification event. */
    override fun showCodeVerification() {
        sendEvent(BlockEventData("popupCodeVerification", "game.block.longer.emailVerify"))
    }
}
