/*
 * Builds NavDirections for the astronomical-clock bet flow. Callers use only the companion
 * factories, which hide the private direction classes behind the NavDirections type. Each
 * direction pairs a fixed action id with a Bundle that is built on every read of arguments. A
 * closing action carries no arguments at all.
 */
package app.astro2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.selbelor.R
import cz.garrimex.loterie.selbelor.flow.betresult.BetResultArgument
import cz.garrimex.loterie.selbelor.stastnedatum.StakeAndDuration
import java.io.Serializable

/**
 * No class here extends BetActions itself; the nested classes implement only NavDirections.
 */
sealed class BetActions {
    companion object {
        /**
         * Close needs no arguments, so a plain action-only direction is enough.
         */
        fun closeDialog(): NavDirections = ActionOnlyNavDirections(R.id.close_dialog)
        fun drataTixDialog(skin: String): NavDirections = ActionToDrataTixDialog(skin)
        fun betResult(betResult: BetResultArgument): NavDirections = ActionToBetResult(betResult)
        fun bottomSheet(stakeAndDuration: StakeAndDuration): NavDirections = ActionToBottomSheet(stakeAndDuration)
    }

    /**
     * Being a data class, two directions with the same skin compare equal.
     */
    private data class ActionToDrataTixDialog(private val skin: String) : NavDirections {
        override val actionId: Int = R.id.to_bet_confirmation_dialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // "skin" is the key under which the receiver finds the string.
                result.putString("skin", skin)
                return result
            }
    }

    private data class ActionToBottomSheet(private val stakeAndDuration: StakeAndDuration) : NavDirections {
        override val actionId: Int = R.id.to_bottomSheet
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the declared class, so Parcelable wins when the class is both
                // Parcelable and Serializable.
                if (Parcelable::class.java.isAssignableFrom(StakeAndDuration::class.java)) {
                    result.putParcelable("stakeAndDuration", this.stakeAndDuration as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StakeAndDuration::class.java)) {
                    result.putSerializable("stakeAndDuration", this.stakeAndDuration as Serializable)
                } else {
                    // Reached only when arguments is read, not when the direction is created, so a
                    // bad type surfaces at navigation time.
                    throw UnsupportedOperationException(
                        StakeAndDuration::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Uses the same Parcelable-then-Serializable choice as the bottom sheet, stored under the key
     * "betResult".
     */
    private data class ActionToBetResult(private val betResult: BetResultArgument) : NavDirections {
        override val actionId: Int = R.id.to_bet_result
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BetResultArgument::class.java)) {
                    result.putParcelable("betResult", this.betResult as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BetResultArgument::class.java)) {
                    result.putSerializable("betResult", this.betResult as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        BetResultArgument::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
