/*
 * Holds the top-up dialog's four navigation arguments and rebuilds them from a Bundle or a
 * SavedStateHandle. Both factories take the same steps in the same order. The optional
 * subscriptionId and amount become null when their key is absent. The required playerId and
 * sessionToken must have their keys present, or an IllegalArgumentException is thrown. A present
 * key can still hold null, so every field stays nullable.
 */
package app.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import java.math.BigDecimal
import androidx.navigation.NavArgs

data class TopUpDialogArgs(
    val playerId: String?,
    val sessionToken: String?,
    val subscriptionId: String?,
    val amount: BigDecimal?
) : NavArgs {
    /**
     * The text is prefixed TopUpDialogFragmentArgs, not the class name, so logs show that prefix.
     */
    override fun toString(): String {
        return "TopUpDialogFragmentArgs(" +
                "playerId=$playerId, " +
                "sessionToken=$sessionToken, " +
                "subscriptionId=$subscriptionId, " +
                "amount=$amount" +
                ")"
    }

    companion object ArgsFactory {
        /**
         * @suppress
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopUpDialogArgs {
            // This must run before any read, so that Parcelable or Serializable values such as
            // amount unmarshal with this class's loader.
            bundle.classLoader = TopUpDialogArgs::class.java.classLoader
            val __subscriptionId : String?
            if (bundle.containsKey("subscriptionId")) {
                __subscriptionId = bundle.getString("subscriptionId")
            } else {
                __subscriptionId = null
            }
            val __amount : BigDecimal?
            if (bundle.containsKey("amount")) {
                // BigDecimal is Serializable through Number, so this branch reads the value. A
                // stored null stays null, and a value of another type fails the cast with
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                        Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    __amount = bundle.get("amount") as BigDecimal?
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __amount = null
            }
            // The check covers only whether the key is present. A key stored with null passes, so
            // a bundle holding playerId=null and sessionToken="x" still builds args, with a null
            // playerId.
            if (!bundle.containsKey("playerId")) {
                throw IllegalArgumentException("Required argument \"playerId\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __playerId : String?
            __playerId = bundle.getString("playerId")
            if (!bundle.containsKey("sessionToken")) {
                throw IllegalArgumentException("Required argument \"sessionToken\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __sessionToken : String?
            __sessionToken = bundle.getString("sessionToken")
            return TopUpDialogArgs(
                playerId = __playerId,
                sessionToken = __sessionToken,
                subscriptionId = __subscriptionId,
                amount = __amount,
            )
        }

        /**
         * @suppress
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TopUpDialogArgs {
            // These are the same steps as fromBundle, read through the handle, which needs no
            // class-loader setup.
            val __subscriptionId : String?
            if (savedStateHandle.contains("subscriptionId")) {
                __subscriptionId = savedStateHandle["subscriptionId"]
            } else {
                __subscriptionId = null
            }
            val __amount : BigDecimal?
            if (savedStateHandle.contains("amount")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                        Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    __amount = savedStateHandle["amount"]
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __amount = null
            }
            // As in fromBundle, contains is true for a key stored with null, so playerId and
            // sessionToken may still be null.
            if (!savedStateHandle.contains("playerId")) {
                throw IllegalArgumentException("Required argument \"playerId\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __playerId : String?
            __playerId = savedStateHandle["playerId"]
            if (!savedStateHandle.contains("sessionToken")) {
                throw IllegalArgumentException("Required argument \"sessionToken\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __sessionToken : String?
            __sessionToken = savedStateHandle["sessionToken"]
            return TopUpDialogArgs(
                playerId = __playerId,
                sessionToken = __sessionToken,
                subscriptionId = __subscriptionId,
                amount = __amount,
            )
        }
    }
}
