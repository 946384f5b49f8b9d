/*
 * Models the OTP screen as loaded content, a progress placeholder, or an error holding its
 * throwable.
 */
package cz.garrimex.loterie.user.panicbutton.otp

import app.model.screen.Otp as OtpModel

sealed interface OtpState {

    data class Content(
        val otp: OtpModel,
        val countdown: Int?,
        val enteredValue: String,
        val loadingOverlayVisible: Boolean,
    ) : OtpState {

        /**
         * Computed once at construction, and true only when exactly six characters have been
         * entered.
         */
        val codeComplete = enteredValue.length == 6
    }

    data object Progress : OtpState

    data class Error(
        val throwable: Throwable,
    ) : OtpState
}
