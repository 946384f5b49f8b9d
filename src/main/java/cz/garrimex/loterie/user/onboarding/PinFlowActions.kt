/*
 * Builds the navigation action that opens PIN selection, with create returning it only as
 * NavDirections. The action carries the flow type and an optional old password as bundle arguments
 * under "flowType" and "oldPassword".
 */
package cz.garrimex.loterie.user.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.loterie.user.model.enums.PinFlowType
import app.ids.Constants
import java.io.Serializable

abstract class PinFlowActions {

    companion object {
        fun create(flowType: PinFlowType, oldPassword: String? = null): NavDirections {
            return ActionToChoosePin(flowType, oldPassword)
        }
    }

    private data class ActionToChoosePin(val flowType: PinFlowType, val oldPassword: String?) :
        NavDirections {

        override val actionId: Int
            get() = Constants.ACTION_CHOOSE_PIN

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable. A type implementing neither throws
                // UnsupportedOperationException when arguments is read at navigation time, not
                // when create is called.
                if (Parcelable::class.java.isAssignableFrom(PinFlowType::class.java)) {
                    result.putParcelable("flowType", this.flowType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PinFlowType::class.java)) {
                    result.putSerializable("flowType", this.flowType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PinFlowType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A null oldPassword is stored under the key as a null string rather than left
                // out.
                result.putString("oldPassword", this.oldPassword)
                return result
            }
    }
}
