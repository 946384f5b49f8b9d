/*
 * Builds the two navigation actions that leave the PIN check: one to the biometry step and one to
 * choosing a new PIN. Each action is a private data class that holds its values and turns them
 * into a Bundle only when arguments is read. Callers get them from the companion factories typed
 * as plain NavDirections.
 */
package cz.garrimex.loterie.user.checkpin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ids.R
import cz.garrimex.loterie.user.model.enums.PinFlowType
import java.io.Serializable

abstract class CheckPinFragmentDirections private constructor() {
  companion object {
    public fun biometryAction(password: String, flowType: PinFlowType): NavDirections =
        ActionToBiometry(
            password = password,
            flowType = flowType
        )

    public fun choosePinAction(flowType: PinFlowType, oldPassword: String?): NavDirections =
        ActionToChoosePin(
            flowType = flowType,
            oldPassword = oldPassword
        )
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
        // The check is made on the declared class, not on the value. Parcelable is tried before
        // Serializable, and if PinFlowType is neither, every read of arguments throws.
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

  private data class ActionToChoosePin(
    public val flowType: PinFlowType,
    public val oldPassword: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_choose_pin

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PinFlowType::class.java)) {
          result.putParcelable("flowType", this.flowType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinFlowType::class.java)) {
          result.putSerializable("flowType", this.flowType as Serializable)
        } else {
          throw UnsupportedOperationException(PinFlowType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // oldPassword may be null, and putString then stores a null under the key rather than
        // leaving the key out. ChoosePinFragment reads this value as args.oldPassword.
        result.putString("oldPassword", this.oldPassword)
        return result
      }
  }
}
