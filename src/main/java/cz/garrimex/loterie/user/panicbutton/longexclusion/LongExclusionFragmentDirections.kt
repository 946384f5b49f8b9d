/*
 * Builds the NavDirections this screen passes to the nav controller. Three private data-class
 * actions each carry one argument under a fixed Bundle key, and one action carries none. Callers
 * reach them only through the companion factories. Each action pairs an id from Constants with a
 * Bundle that is built fresh whenever arguments is read.
 */
package cz.garrimex.loterie.user.panicbutton.longexclusion

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ids.Constants
import cz.garrimex.loterie.user.panicbutton.countdown.CountdownUseCase
import cz.garrimex.loterie.user.panicbutton.otp.OtpPayload
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; only the companion's factories are used.
 */
class LongExclusionFragmentDirections private constructor() {
    /**
     * As a data class, two actions holding equal use cases compare equal.
     */
    private data class ActionToCountdown(private val usecase: CountdownUseCase) : NavDirections {
        override val actionId: Int = Constants.actionToCountdown

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs against the declared class at runtime, not the value: Parcelable
                // wins if implemented, otherwise Serializable is used. For example, an enum passes
                // the Serializable branch because java.lang.Enum implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(CountdownUseCase::class.java)) {
                    result.putParcelable("usecase", this.usecase as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CountdownUseCase::class.java)) {
                    result.putSerializable("usecase", this.usecase as Serializable)
                } else {
                    // Reached only for a type that is neither; the message still mentions enums
                    // because they pass the Serializable check.
                    throw UnsupportedOperationException(CountdownUseCase::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionToLongExclusion(private val longExclusionPayload: LongExclusionPayload) : NavDirections {
        override val actionId: Int = Constants.actionToLongExclusion

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // LongExclusionPayload is an enum that does not implement Parcelable, so this
                // check fails and the Serializable branch below stores it under
                // longExclusionPayload.
                if (Parcelable::class.java.isAssignableFrom(LongExclusionPayload::class.java)) {
                    result.putParcelable("longExclusionPayload", this.longExclusionPayload as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LongExclusionPayload::class.java)) {
                    result.putSerializable("longExclusionPayload", this.longExclusionPayload as Serializable)
                } else {
                    throw UnsupportedOperationException(LongExclusionPayload::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionToOtp(private val otpPayload: OtpPayload) : NavDirections {
        override val actionId: Int = Constants.actionToOtp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle key is fixed text, and the receiving side finds the value only under
                // this same name.
                if (Parcelable::class.java.isAssignableFrom(OtpPayload::class.java)) {
                    result.putParcelable("otpPayload", this.otpPayload as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OtpPayload::class.java)) {
                    result.putSerializable("otpPayload", this.otpPayload as Serializable)
                } else {
                    throw UnsupportedOperationException(OtpPayload::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toCountdown(usecase: CountdownUseCase): NavDirections =
            ActionToCountdown(usecase)

        fun toLongExclusion(longExclusionPayload: LongExclusionPayload): NavDirections =
            ActionToLongExclusion(longExclusionPayload)

        fun toOtp(otpPayload: OtpPayload): NavDirections = ActionToOtp(otpPayload)

        /**
         * With no arguments, the library's ActionOnlyNavDirections is enough, and it returns an
         * empty Bundle.
         */
        fun toConfirmation(): NavDirections =
            ActionOnlyNavDirections(Constants.actionToConfirmation)
    }
}
