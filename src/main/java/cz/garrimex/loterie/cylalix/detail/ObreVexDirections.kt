/*
 * Builds the navigation actions for the screen's two outgoing routes. The companion factory wraps
 * a purchase payload or an error code in a private NavDirections object. Each object takes its
 * action id from ViewIds and puts its one value into a Bundle. The Bundle is rebuilt on every read
 * of arguments, and the class check picks putParcelable or putSerializable. equals and hashCode
 * depend only on the wrapped value, so two actions with equal arguments compare equal.
 */
package cz.garrimex.loterie.cylalix.detail

import android.os.Bundle
import android.os.Parcelable
import cz.garrimex.loterie.bettingapi.errorhandling.ErrorCode
import cz.garrimex.loterie.cylalix.detail.model.PurchaseSharesPayload
import java.io.Serializable
import androidx.navigation.NavDirections
import app.resources3.ViewIds

abstract class ObreVexDirections {

    /**
     * Callers must go through these two functions, because both action classes are private.
     */
    companion object DirectionsFactory {
        fun purchaseShares(payload: PurchaseSharesPayload): NavDirections = ActionToPurchaseShares(payload)

        fun syndicateError(errorCode: ErrorCode): NavDirections = ActionToSyndicateError(errorCode)
    }

    private class ActionToPurchaseShares(private val payload: PurchaseSharesPayload) : NavDirections {

        override val actionId: Int = ViewIds.actionToPurchaseShares

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class, not on the instance, and Parcelable
                // wins if the type implements both. If the type implements neither, the error
                // comes when arguments is read during navigation, not when the action is built.
                if (Parcelable::class.java.isAssignableFrom(PurchaseSharesPayload::class.java)) {
                    // The value is stored under the key "payload", so anything reading it back
                    // must use the same key.
                    result.putParcelable("payload", payload as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PurchaseSharesPayload::class.java)) {
                    result.putSerializable("payload", payload as Serializable)
                } else {
                    throw UnsupportedOperationException(PurchaseSharesPayload::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPurchaseShares) return false

            // Equality rests entirely on the payload's own equals, so it is only as strict as
            // that.
            if (payload != other.payload) return false

            return true
        }

        override fun hashCode(): Int {
            return payload.hashCode()
        }

        override fun toString(): String {
            return "ActionToPurchaseShares(payload=$payload)"
        }
    }

    private class ActionToSyndicateError(private val errorCode: ErrorCode) : NavDirections {

        override val actionId: Int = ViewIds.actionToSyndicateError

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This follows the same Parcelable-then-Serializable order as the purchase action,
                // but stores the value under "errorCode".
                if (Parcelable::class.java.isAssignableFrom(ErrorCode::class.java)) {
                    result.putParcelable("errorCode", errorCode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ErrorCode::class.java)) {
                    result.putSerializable("errorCode", errorCode as Serializable)
                } else {
                    throw UnsupportedOperationException(ErrorCode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToSyndicateError) return false

            if (errorCode != other.errorCode) return false

            return true
        }

        override fun hashCode(): Int {
            return errorCode.hashCode()
        }

        override fun toString(): String {
            return "ActionToSyndicateError(errorCode=$errorCode)"
        }
    }
}
