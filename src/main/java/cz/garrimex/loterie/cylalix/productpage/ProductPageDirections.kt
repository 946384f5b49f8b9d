/*
 * Lists the navigation actions the product page can take. Three carry no arguments and go to the
 * root, the other screen and help; one goes to the syndicate detail with a string id; one goes
 * into a flow with a CylalixFlow. ProductPageFragment picks one action per view-model event
 * through Factory, and the private action classes reach it only as NavDirections.
 */
package cz.garrimex.loterie.cylalix.productpage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cylalix.R
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import java.io.Serializable

class ProductPageDirections private constructor() {
  private data class ToObreVexAction(
    val id: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_syndicate_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The id goes into the Bundle unchanged under "id". It cannot be null because the property
        // type is a non-null String.
        result.putString("id", this.id)
        return result
      }

    override fun toString(): String = "ActionToObreVex(id=$id)"
  }

  private data class ToFlowAction(
    val flow: CylalixFlow
  ) : NavDirections {
    override val actionId: Int = R.id.actionToFlow

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checked on each arguments read. Parcelable is preferred when CylalixFlow implements
        // both, and a type with neither throws at navigation time.
        if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          throw UnsupportedOperationException(CylalixFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String = "ActionToFlow(flow=$flow)"
  }

  public companion object Factory {
    /**
     * These three use ActionOnlyNavDirections, whose arguments is an empty Bundle, so the
     * destination receives no values from this screen.
     */
    public fun toRoot(): NavDirections = ActionOnlyNavDirections(R.id.action_to_Root)

    public fun toOther(): NavDirections = ActionOnlyNavDirections(R.id.action_to_other)

    public fun toHelp(): NavDirections = ActionOnlyNavDirections(R.id.action_to_help)

    public fun toObreVex(id: String): NavDirections = ToObreVexAction(id)

    public fun toFlow(flow: CylalixFlow): NavDirections = ToFlowAction(flow)
  }
}
