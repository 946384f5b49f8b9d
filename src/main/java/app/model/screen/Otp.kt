/*
 * Texts for each Otp outcome, the resend wait in whole seconds, and the confirm button label.
 */
package app.model.screen

data class Otp (
    val message : String,
    val otpNotSentText : String,
    val incorrectOtpText : String,
    val expiredOtpText : String,
    val otpLimitReachedText : String,
    val resendOtpText : String,
    val resendOtpIntervalSeconds : Int,
    val confirmButton : String
) {
}
