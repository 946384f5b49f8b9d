/*
 * Builds the navigation directions from the exclusion intro screen to the OTP and countdown
 * destinations. Each private data class pairs one action id with one argument and packs that
 * argument into a new Bundle each time arguments is read. Callers reach them only through the
 * companion factories, which return them as plain NavDirections. The argument is stored as
 * Parcelable if its declared type implements Parcelable, else as Serializable, else reading
 * arguments throws.
 */
package cz.garrimex.loterie.user.panicbutton.intro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.loterie.user.panicbutton.countdown.CountdownUseCase
import cz.garrimex.loterie.user.panicbutton.otp.OtpPayload
import java.io.Serializable
import user.R

abstract class ExclusionIntroFragmentDirections() {
  private data class ActionToOtp(
    val otpPayload: OtpPayload
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_otp

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class, not at the runtime instance, so every call takes
        // the same branch; a type that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OtpPayload::class.java)) {
          result.putParcelable("otpPayload", this.otpPayload as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OtpPayload::class.java)) {
          result.putSerializable("otpPayload", this.otpPayload as Serializable)
        } else {
          // Thrown inside the getter, so this failure shows up only when arguments is read, not
          // when the action is created.
          throw UnsupportedOperationException(OtpPayload::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionToCountdown(
    val usecase: CountdownUseCase
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_countdown

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CountdownUseCase::class.java)) {
          result.putParcelable("usecase", this.usecase as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CountdownUseCase::class.java)) {
          result.putSerializable("usecase", this.usecase as Serializable)
        } else {
          throw UnsupportedOperationException(CountdownUseCase::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toOtpAction(otpPayload: OtpPayload): NavDirections = ActionToOtp(otpPayload)

    fun toCountdownAction(usecase: CountdownUseCase): NavDirections = ActionToCountdown(usecase)
  }
}
