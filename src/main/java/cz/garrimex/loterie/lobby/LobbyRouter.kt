/*
 * Builds a navigation action that carries only the lobby action id, with no arguments.
 */
package cz.garrimex.loterie.lobby

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.lobby.ActionIds

abstract class LobbyRouter {
    companion object {
        fun createDestination(): NavDirections {
            return ActionOnlyNavDirections(ActionIds.actionLobby)
        }
    }
}
