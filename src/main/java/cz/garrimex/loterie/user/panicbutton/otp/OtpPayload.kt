/*
 * Defines the three kinds of OTP request passed as a Parcelable navigation argument: default,
 * permanent, or a period given by a unit string and a count.
 */
package cz.garrimex.loterie.user.panicbutton.otp

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed interface OtpPayload : Parcelable {

    @Keep
    @Parcelize
    data object Default : OtpPayload

    @Keep
    @Parcelize
    data object Permanent : OtpPayload

    @Keep
    @Parcelize
    data class Period(val durationUnit: String, val duration: Int) : OtpPayload
}
