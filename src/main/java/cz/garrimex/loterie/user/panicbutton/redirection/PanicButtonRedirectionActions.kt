/*
 * Builds the navigation directions for leaving the panic-button redirection screen: home and
 * settings are plain action IDs, while the countdown route carries a CountdownUseCase packed into
 * its argument Bundle.
 */
package cz.garrimex.loterie.user.panicbutton.redirection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.user.panicbutton.countdown.CountdownUseCase
import java.io.Serializable
import res.R

abstract class PanicButtonRedirectionActions {

    companion object ActionFactory {

        /**
         * Wraps the use case in ActionToCountdown, so it is only put into a Bundle when the
         * navigator reads arguments.
         */
        fun toCountdown(usecase: CountdownUseCase): NavDirections = ActionToCountdown(usecase)

        fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.action_to_home)

        fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_settings)
    }

    private data class ActionToCountdown(private val usecase: CountdownUseCase) : NavDirections {
        override val actionId: Int = R.id.action_to_countdown
        /**
         * A custom getter, so each read builds a fresh Bundle holding the use case under the key
         * "usecase", the key needed to read it back.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    // The storage is chosen at run time from the declared type: Parcelable wins
                    // when the type implements both, and a type implementing neither makes every
                    // read of arguments throw.
                    Parcelable::class.java.isAssignableFrom(CountdownUseCase::class.java) -> putParcelable(
                        "usecase",
                        usecase as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(CountdownUseCase::class.java) -> putSerializable(
                        "usecase",
                        usecase as Serializable
                    )
                    else -> throw UnsupportedOperationException(CountdownUseCase::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }
}
