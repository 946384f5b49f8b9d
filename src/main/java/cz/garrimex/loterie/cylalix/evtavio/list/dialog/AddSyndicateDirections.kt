/*
 * Defines where the add-syndicate bottom sheet can navigate: to the root with no arguments, or
 * into a new flow carrying a CylalixFlow under the key "flow". Only Factory creates these actions,
 * and the dialog fragment calls it when its done event or tag state fires.
 */
package cz.garrimex.loterie.cylalix.evtavio.list.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.cylalix.R
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import java.io.Serializable

class AddSyndicateDirections private constructor() {
  private data class ToNewFlowAction(
    val flow: CylalixFlow
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_new_flow

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins over Serializable when CylalixFlow implements both. If it implements
        // neither, reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          throw UnsupportedOperationException(CylalixFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String = "ActionToNewFlow(flow=$flow)"
  }

  public companion object Factory {
    public fun toRoot(): NavDirections = ActionOnlyNavDirections(R.id.action_to_Root)

    /**
     * The flow is stored as given and is packed into a Bundle only when arguments is read, so a
     * packing failure appears at navigation time, not here.
     */
    public fun toNewFlow(flow: CylalixFlow): NavDirections = ToNewFlowAction(flow)
  }
}
