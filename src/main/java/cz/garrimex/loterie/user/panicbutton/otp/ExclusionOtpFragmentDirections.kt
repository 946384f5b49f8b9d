/*
 * Defines the two navigation actions that leave the OTP screen. One goes to the countdown screen
 * and carries a CountdownUseCase; the other goes to the result screen with no arguments. The
 * constructor is private, so callers get only NavDirections values from the companion factories.
 */
package cz.garrimex.loterie.user.panicbutton.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.user.panicbutton.countdown.CountdownUseCase
import ids.R
import java.io.Serializable

internal class ExclusionOtpFragmentDirections private constructor() {
    private data class ActionToCountdown(
        val usecase: CountdownUseCase
    ) : NavDirections {
        override val actionId: Int = R.id.actionToCountdown

        /**
         * A new Bundle is built on every read, and Parcelable is tried before Serializable. The
         * destination reads the argument under the key "usecase".
         */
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

    internal companion object {
        fun actionToCountdown(usecase: CountdownUseCase): NavDirections =
                ExclusionOtpFragmentDirections.ActionToCountdown(usecase)

        fun actionToResult(): NavDirections = ActionOnlyNavDirections(R.id.actionToResult)
    }
}
