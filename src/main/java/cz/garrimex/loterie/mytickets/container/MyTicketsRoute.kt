/*
 * Gives argument-free navigation directions, through the Factory companion, for the action that
 * opens the my-tickets container.
 */
package cz.garrimex.loterie.mytickets.container

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.ids.ViewIds

sealed class MyTicketsRoute {
  companion object Factory {
    fun createDestination(): NavDirections = ActionOnlyNavDirections(ViewIds.ACTION_TO_MY_TICKETS_CONTAINER)
  }
}
