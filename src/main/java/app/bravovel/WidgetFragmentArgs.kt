/*
 * Holds the navigation arguments for the widget screen and rebuilds them from a Bundle or a
 * SavedStateHandle. Both factories check the keys one by one. widget must be present and non-null.
 * playerId and sessionToken must be present as keys, but their values may be null. subscriptionId
 * and amount fall back to null, and inTempUserVerificationFlow falls back to false. Every rule
 * that fails throws before the constructor runs, so a returned instance always has a usable widget
 * string.
 */
package app.bravovel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.math.BigDecimal

/**
 * The parameter order here (widget, playerId, sessionToken, then the rest) is the order both
 * factories follow when they call the constructor.
 */
data class WidgetFragmentArgs(
    val widget: String,
    val playerId: String?,
    val sessionToken: String?,
    val subscriptionId: String?,
    val amount: BigDecimal?,
    val inTempUserVerificationFlow: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION", "IMPLICIT_CAST_TO_ANY")
        fun fromBundle(bundle: Bundle): WidgetFragmentArgs {
            // The class loader is set before any value is read, so that a serialized amount is
            // unmarshalled with this class's loader.
            bundle.classLoader = WidgetFragmentArgs::class.java.classLoader
            // The locals are nullable because the values are read from untyped storage. After the
            // null check, widget is smart-cast to String for the constructor.
            val __widget : String?
            val __playerId : String?
            val __sessionToken : String?
            val __subscriptionId : String?
            val __amount : BigDecimal?
            val __inTempUserVerificationFlow : Boolean
            // A missing widget key and a key mapped to null both throw IllegalArgumentException,
            // each with its own message.
            if (bundle.containsKey("widget")) {
                __widget = bundle.getString("widget")
                if (__widget == null) {
                    throw IllegalArgumentException("Argument \"widget\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"widget\" is missing and does not have an android:defaultValue")
            }
            // subscriptionId is optional. A missing key and a stored null both give null.
            if (bundle.containsKey("subscriptionId")) {
                __subscriptionId = bundle.getString("subscriptionId")
            } else {
                __subscriptionId = null
            }
            if (bundle.containsKey("amount")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) || Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    // amount is read with the untyped get and cast. A null stored under the key
                    // gives a null amount, while a value of another type fails the cast with
                    // ClassCastException.
                    __amount = bundle.get("amount") as BigDecimal?
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __amount = null
            }
            if (bundle.containsKey("inTempUserVerificationFlow")) {
                // getBoolean returns false when the stored value is not a boolean, so a wrongly
                // typed value gives the same result as a missing key.
                __inTempUserVerificationFlow = bundle.getBoolean("inTempUserVerificationFlow")
            } else {
                __inTempUserVerificationFlow = false
            }
            // The key is required but its value is not. For example, a bundle holding playerId =
            // null passes and gives a null playerId, while a bundle without the key throws.
            if (bundle.containsKey("playerId")) {
                __playerId = bundle.getString("playerId")
            } else {
                throw IllegalArgumentException("Required argument \"playerId\" is missing and does not have an android:defaultValue")
            }
            // sessionToken follows the same rule as playerId: the key is mandatory, but a null
            // value is accepted.
            if (bundle.containsKey("sessionToken")) {
                __sessionToken = bundle.getString("sessionToken")
            } else {
                throw IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue")
            }
            // The arguments are passed positionally, so they must stay in the same order as the
            // primary constructor.
            return WidgetFragmentArgs(__widget, __playerId, __sessionToken, __subscriptionId, __amount, __inTempUserVerificationFlow)
        }

        @Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION", "IMPLICIT_CAST_TO_ANY")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WidgetFragmentArgs {
            val __widget : String?
            val __playerId : String?
            val __sessionToken : String?
            val __subscriptionId : String?
            val __amount : BigDecimal?
            val __inTempUserVerificationFlow : Boolean
            if (savedStateHandle.contains("widget")) {
                // A widget key that exists but holds null still throws, so a saved state with a
                // present key and no value is rejected.
                __widget = savedStateHandle["widget"]
                if (__widget == null) {
                    throw IllegalArgumentException("Argument \"widget\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"widget\" is missing and does not have an android:defaultValue")
            }
            if (savedStateHandle.contains("subscriptionId")) {
                __subscriptionId = savedStateHandle["subscriptionId"]
            } else {
                __subscriptionId = null
            }
            if (savedStateHandle.contains("amount")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) || Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    // Here amount comes straight from the saved state with no explicit cast, and a
                    // stored null gives a null amount.
                    __amount = savedStateHandle["amount"]
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __amount = null
            }
            if (savedStateHandle.contains("inTempUserVerificationFlow")) {
                // Unlike the Bundle path, a null stored under this key throws here instead of
                // turning into false.
                __inTempUserVerificationFlow = savedStateHandle["inTempUserVerificationFlow"] ?: throw IllegalArgumentException("Argument \"inTempUserVerificationFlow\" of type boolean does not support null values")
            } else {
                __inTempUserVerificationFlow = false
            }
            if (savedStateHandle.contains("playerId")) {
                // As in fromBundle, playerId and sessionToken may hold null, but removing either
                // key makes this factory throw.
                __playerId = savedStateHandle["playerId"]
            } else {
                throw IllegalArgumentException("Required argument \"playerId\" is missing and does not have an android:defaultValue")
            }
            if (savedStateHandle.contains("sessionToken")) {
                __sessionToken = savedStateHandle["sessionToken"]
            } else {
                throw IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue")
            }
            return WidgetFragmentArgs(__widget, __playerId, __sessionToken, __subscriptionId, __amount, __inTempUserVerificationFlow)
        }
    }
}
