/*
 * Builds the navigation directions used to leave the lobby. Each private NavDirections class pairs
 * an action id from ActionIds with a Bundle holding its single argument, and callers obtain these
 * classes only through the Factory companion. The Bundle is built fresh each time arguments is
 * read, and the put call is chosen by checking the argument's declared class at runtime.
 */
package cz.garrimex.loterie.lobby

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.data.lobby.LobbyLottery
import cz.garrimex.loterie.lobby.news.LorbeVexInfo
import java.io.Serializable
import app.lobby.ActionIds

abstract class LobbyDirections {
    /**
     * Because this is a data class, two actions holding equal lotteries compare equal, and each
     * read of arguments yields a new Bundle.
     */
    private data class NavigateToGameDetails(val lottery: LobbyLottery): NavDirections {
        override val actionId: Int = ActionIds.gameDetails
        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                when {
                    // Parcelable is checked first, so a type implementing both interfaces is
                    // stored as Parcelable; the destination must read it back under the key
                    // "lottery".
                    Parcelable::class.java.isAssignableFrom(LobbyLottery::class.java) -> {
                        bundle.putParcelable("lottery", lottery as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(LobbyLottery::class.java) -> {
                        bundle.putSerializable("lottery", lottery)
                    }
                    else -> {
                        // This is reached only for types implementing neither interface, and it
                        // throws when arguments is read, not when the action is created.
                        throw UnsupportedOperationException(
                            "${LobbyLottery::class.java.name} must implement Parcelable or Serializable or must " +
                                "be an Enum."
                        )
                    }
                }
            }
    }

    private data class NavigateToLorbeVex(val bonusDetails: LorbeVexInfo): NavDirections {
        override val actionId: Int = ActionIds.lorbeVex
        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                when {
                    Parcelable::class.java.isAssignableFrom(LorbeVexInfo::class.java) -> {
                        bundle.putParcelable("bonusDetails", bonusDetails as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(LorbeVexInfo::class.java) -> {
                        bundle.putSerializable("bonusDetails", bonusDetails as Serializable)
                    }
                    else -> {
                        throw UnsupportedOperationException(
                            "${LorbeVexInfo::class.java.name} must implement Parcelable or Serializable or must " +
                                "be an Enum."
                        )
                    }
                }
            }
    }

    companion object Factory {
        fun lorbeVexAction(bonusDetails: LorbeVexInfo): NavDirections = NavigateToLorbeVex(bonusDetails)
        fun gameDetailsAction(lottery: LobbyLottery): NavDirections = NavigateToGameDetails(lottery)
        /**
         * defaultAction delegates to LobbyRouter, so its action id and arguments come from there
         * rather than from this class.
         */
        fun defaultAction(): NavDirections = LobbyRouter.createDestination()
    }
}
