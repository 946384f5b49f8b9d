package app.block

import app.tracking4.DefaultTracker
import cz.garrimex.loterie.user.panicbutton.otp.OtpPayload

/**
 * Factory for creating appropriate BlockEvents instances based on OTP payload.
 */
class BlockEventsFactory(private val tracker: DefaultTracker) {
    /**
     * Creates a BlockEvents instance based on the provided OTP payload.
     *
     * @param payload The OTP payload determining block type.
     * @return Corresponding BlockEvents implementation.
     */
    fun createEventsFor(payload: OtpPayload): BlockEvents = when (payload) {
        // This when is an expression with no else branch, so adding an OtpPayload subtype fails to
        // compile until it is mapped here.
        OtpPayload.Default -> DefaultBlockEvents(tracker)
        is OtpPayload.Period -> PeriodBlockEvents(tracker, payload)
        OtpPayload.Permanent -> PermanentBlockEvents(tracker)
    }
}
