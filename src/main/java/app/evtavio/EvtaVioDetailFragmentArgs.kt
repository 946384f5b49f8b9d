package app.evtavio

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The bet detail's argument: the bet's id, which the my-bets list sends under "id"
 * (EvtaVioListDirections.toMyBrileRo).
 */
data class EvtaVioDetailFragmentArgs(
    val ticketId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EvtaVioDetailFragmentArgs {
            val ticketId = savedStateHandle.get<String>("id")
                ?: throw IllegalArgumentException("Required argument \"id\" is missing or null")
            return EvtaVioDetailFragmentArgs(ticketId)
        }
    }
}
