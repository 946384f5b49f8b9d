/*
 * Builds the navigation actions for the redirection screen: one opens the PIN check and carries a
 * flow type argument, the other goes to onboarding with no arguments. The private constructor and
 * the companion factories mean callers only ever receive NavDirections, never the concrete action
 * classes.
 */
package cz.garrimex.loterie.user.redirection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.user.model.enums.PinFlowType
import app.ids.Constants
import java.io.Serializable

class RedirectionDirections private constructor() {
    private data class ActionToCheckPin(
        val flowType: PinFlowType,
    ) : NavDirections {
        override val actionId: Int = Constants.actionToCheckPin

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The bundle writer is chosen by the argument's class, not its value: Parcelable
                // is tried first, then Serializable, and a type that is neither fails when the
                // arguments are read.
                if (Parcelable::class.java.isAssignableFrom(PinFlowType::class.java)) {
                    result.putParcelable("flowType", this.flowType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PinFlowType::class.java)) {
                    result.putSerializable("flowType", this.flowType as Serializable)
                } else {
                    throw UnsupportedOperationException(PinFlowType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToCheckPin(flowType: PinFlowType): NavDirections = ActionToCheckPin(flowType)

        fun actionToOnboarding(): NavDirections =
            ActionOnlyNavDirections(Constants.actionToOnboarding)
    }
}
