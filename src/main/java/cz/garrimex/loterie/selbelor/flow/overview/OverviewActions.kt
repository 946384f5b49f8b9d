/*
 * Supplies the NavDirections that the overview screen uses: plain actions to home and retry, and
 * two actions carrying arguments, for a bet error dialog and for a bet result. The argument
 * actions build a fresh Bundle each time arguments is read. Each stores its single value as
 * Parcelable when that value's class implements Parcelable, otherwise as Serializable.
 */
package cz.garrimex.loterie.selbelor.flow.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.bettingapi.betting.BetErrorType
import cz.garrimex.loterie.selbelor.flow.betresult.BetResultArgument
import java.io.Serializable
import selbelor.R

abstract class OverviewActions private constructor() {

    companion object {

        fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.action_to_home)

        fun toRetry(): NavDirections = ActionOnlyNavDirections(R.id.action_to_retry)

        fun toBetResult(betResult: BetResultArgument): NavDirections = ActionToBetResult(betResult)

        fun toBetError(type: BetErrorType): NavDirections = ActionToSubmitBetErrorDialog(type)
    }

    /**
     * As a data class, two error actions holding equal types compare equal.
     */
    private data class ActionToSubmitBetErrorDialog(
        val type: BetErrorType,
    ) : NavDirections {

        override val actionId = R.id.action_to_submit_bet_error_dialog

        /**
         * The branch is chosen from BetErrorType's declared class and tests Parcelable first, so a
         * type implementing both is stored as Parcelable under the key type. A type implementing
         * neither throws only when arguments is read, not when the action is created.
         */
        override val arguments: Bundle
            get() =
                Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(BetErrorType::class.java)) {
                        putParcelable("type", type as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(BetErrorType::class.java)) {
                        putSerializable("type", type as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            BetErrorType::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum.",
                        )
                    }
                }
    }

    private data class ActionToBetResult(
        val betResult: BetResultArgument,
    ) : NavDirections {

        override val actionId = R.id.action_to_bet_result

        /**
         * Uses the same scheme as the error action under the key betResult, so a failure here also
         * surfaces only when arguments is read.
         */
        override val arguments: Bundle
            get() =
                Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(BetResultArgument::class.java)) {
                        putParcelable("betResult", betResult as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(BetResultArgument::class.java)) {
                        putSerializable("betResult", betResult as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            BetResultArgument::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum.",
                        )
                    }
                }
    }
}
