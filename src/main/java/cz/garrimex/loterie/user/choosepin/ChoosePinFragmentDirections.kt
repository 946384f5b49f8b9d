/*
 * Supplies the two ways out of PIN choice: to biometry with the new password and flow type, or to
 * the success screen with no arguments. ActionToBiometry packs its values into a new Bundle each
 * time arguments is read. It uses the same Parcelable-then-Serializable check on PinFlowType and
 * throws when the class is neither.
 */
package cz.garrimex.loterie.user.choosepin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ids.R
import cz.garrimex.loterie.user.model.enums.PinFlowType
import java.io.Serializable

abstract class ChoosePinFragmentDirections private constructor() {
  companion object {
    public fun toBiometry(password: String, flowType: PinFlowType): NavDirections =
        ActionToBiometry(
            password = password,
            flowType = flowType
        )

    /**
     * ActionOnlyNavDirections carries only the action id, with an empty arguments Bundle.
     */
    public fun toSuccess(): NavDirections = ActionOnlyNavDirections(R.id.action_to_success)
  }

  private data class ActionToBiometry(
    public val password: String,
    public val flowType: PinFlowType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_biometry

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("password", this.password)
        if (Parcelable::class.java.isAssignableFrom(PinFlowType::class.java)) {
          result.putParcelable("flowType", this.flowType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinFlowType::class.java)) {
          result.putSerializable("flowType", this.flowType as Serializable)
        } else {
          throw UnsupportedOperationException(PinFlowType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
