/*
 * Builds navigation directions for the help screen. One is a fixed action to the cylalix
 * destination; the other is an action toward the flow that carries a CylalixFlow under the "flow"
 * key. The flow action builds its bundle again on every read of arguments, packing the flow as
 * Parcelable or Serializable.
 */
package cz.garrimex.loterie.cylalix.howsyndicatesworks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.cylalix.R
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import java.io.Serializable

sealed class HowCylalixWorksNavigation {
    companion object {
        fun toFlowAction(flow: CylalixFlow): NavDirections = ActionToFlow(flow)

        fun defaultAction(): NavDirections = ActionOnlyNavDirections(R.id.action_to_cylalix)
    }

    /**
     * As a data class, two instances holding equal flows compare equal and share a hash code.
     */
    private data class ActionToFlow(private val flow: CylalixFlow) : NavDirections {

        override val actionId: Int = R.id.actionToFlow

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the class, not the instance, so the branch taken is fixed for
                // CylalixFlow. If it implements neither interface, every read of arguments
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
                    // The cast cannot fail, because this branch is reached only when the
                    // CylalixFlow class itself is Parcelable.
                    result.putParcelable("flow", this.flow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
                    result.putSerializable("flow", this.flow as Serializable)
                } else {
                    throw UnsupportedOperationException(CylalixFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
