/*
 * Builds the navigation action that opens the online board and puts the chosen TicketFlow into its
 * argument bundle under the key "ticketFlow".
 */
package cz.garrimex.loterie.lotteries.calvoto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable
import app.di4.IdResources

abstract class CalvoToDialogDirections private constructor() {
  private data class ActionToOnlineBoard(
    val ticketFlow: TicketFlow
  ) : NavDirections {
    override val actionId: Int = IdResources.actionToOnlineBoard

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared TicketFlow class, not at the instance, so every call
        // takes the same branch. Parcelable wins if the class implements both. If the class
        // implements neither, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java)) {
          result.putParcelable("ticketFlow", this.ticketFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
          result.putSerializable("ticketFlow", this.ticketFlow as Serializable)
        } else {
          throw UnsupportedOperationException(TicketFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * This is the only way to get the action from outside, because the data class is private.
     */
    fun actionToOnlineBoard(ticketFlow: TicketFlow): NavDirections =
        ActionToOnlineBoard(ticketFlow)
  }
}
