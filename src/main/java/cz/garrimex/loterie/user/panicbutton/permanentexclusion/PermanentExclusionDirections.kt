/*
 * Builds navigation directions from the permanent exclusion screen: one to the OTP screen carrying
 * an OtpPayload argument, and one home with no arguments. The private constructor leaves the
 * companion factories as the only way to get these NavDirections.
 */
package cz.garrimex.loterie.user.panicbutton.permanentexclusion

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.user.panicbutton.otp.OtpPayload
import app.ids.Constants
import java.io.Serializable

abstract class PermanentExclusionDirections private constructor() {
  public companion object {
    public fun toActionToOtp(otpPayload: OtpPayload): NavDirections =
        ActionToOtp(otpPayload)

    public fun toHomeAction(): NavDirections =
        ActionOnlyNavDirections(Constants.actionHome)
  }

  private data class ActionToOtp(
    public val otpPayload: OtpPayload,
  ) : NavDirections {
    public override val actionId: Int = Constants.actionToOtp

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable, and a type implementing neither makes reading the arguments throw.
        if (Parcelable::class.java.isAssignableFrom(OtpPayload::class.java)) {
          result.putParcelable("otpPayload", this.otpPayload as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OtpPayload::class.java)) {
          result.putSerializable("otpPayload", this.otpPayload as Serializable)
        } else {
          throw UnsupportedOperationException("${OtpPayload::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
