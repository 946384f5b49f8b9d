/*
 * Maps each OTP payload variant onto the matching exclusion request, carrying a period's duration
 * unit and duration across.
 */
package cz.garrimex.loterie.user.panicbutton.otp

import domain.ExclusionRequest

fun OtpPayload.toTrackerPayload(): ExclusionRequest {
    return when (this) {
        OtpPayload.Default -> ExclusionRequest.Default
        is OtpPayload.Period -> ExclusionRequest.Period(durationUnit, duration)
        OtpPayload.Permanent -> ExclusionRequest.Permanent
    }
}
