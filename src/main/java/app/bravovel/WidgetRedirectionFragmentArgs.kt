/*
 * Holds the arguments for the widget redirection screen and rebuilds them from a Bundle or a
 * SavedStateHandle. The rules match the widget screen's arguments for widget, subscriptionId,
 * amount and inTempUserVerificationFlow. The difference is that playerId and sessionToken are
 * fully optional: a missing key gives null instead of an exception. The only input that makes
 * either factory throw is a missing or null widget, or a null stored for the boolean in the
 * SavedStateHandle path.
 */
package app.bravovel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.math.BigDecimal

/**
 * Here playerId and sessionToken come last in the constructor, so the positional call at the end
 * of each factory must follow this order.
 */
data class WidgetRedirectionFragmentArgs(
    val widget: String,
    val subscriptionId: String?,
    val amount: BigDecimal?,
    val inTempUserVerificationFlow: Boolean,
    val playerId: String?,
    val sessionToken: String?
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION", "IMPLICIT_CAST_TO_ANY")
        fun fromBundle(bundle: Bundle): WidgetRedirectionFragmentArgs {
            // The class loader is set first so that a serialized amount in the bundle is
            // unmarshalled with this class's loader.
            bundle.classLoader = WidgetRedirectionFragmentArgs::class.java.classLoader
            val __widget : String?
            val __subscriptionId : String?
            val __amount : BigDecimal?
            val __inTempUserVerificationFlow : Boolean
            // These locals are nullable because each key may be missing. Unlike in the widget
            // screen's arguments, a missing key does not make the factory fail.
            val __playerId : String?
            val __sessionToken : String?
            if (bundle.containsKey("widget")) {
                // widget is the only required key. Its absence, or a null value, throws
                // IllegalArgumentException, and the instance is never built.
                __widget = bundle.getString("widget")
                if (__widget == null) {
                    throw IllegalArgumentException("Argument \"widget\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"widget\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("subscriptionId")) {
                __subscriptionId = bundle.getString("subscriptionId")
            } else {
                __subscriptionId = null
            }
            // A null stored under amount gives a null amount. A value of another type fails the
            // cast with ClassCastException.
            if (bundle.containsKey("amount")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) || Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    __amount = bundle.get("amount") as BigDecimal?
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __amount = null
            }
            if (bundle.containsKey("inTempUserVerificationFlow")) {
                // Bundle.getBoolean returns false for a wrongly typed value, the same result as a
                // missing key.
                __inTempUserVerificationFlow = bundle.getBoolean("inTempUserVerificationFlow")
            } else {
                __inTempUserVerificationFlow = false
            }
            // A missing key here gives null, which the redirection view model reads as "no player
            // id" when it chooses the deposit route.
            if (bundle.containsKey("playerId")) {
                __playerId = bundle.getString("playerId")
            } else {
                __playerId = null
            }
            // sessionToken defaults to null in the same way. Both ids must be non-null for the
            // deposit route to skip the repository check.
            if (bundle.containsKey("sessionToken")) {
                __sessionToken = bundle.getString("sessionToken")
            } else {
                __sessionToken = null
            }
            // The constructor order differs from the widget screen's arguments: playerId and
            // sessionToken come after inTempUserVerificationFlow.
            return WidgetRedirectionFragmentArgs(__widget, __subscriptionId, __amount, __inTempUserVerificationFlow, __playerId, __sessionToken)
        }

        /**
         * This factory is the one RedirectionViewModel uses. It applies the same rules as
         * fromBundle but reads through SavedStateHandle's typed get, with no class loader step.
         */
        @Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION", "IMPLICIT_CAST_TO_ANY")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WidgetRedirectionFragmentArgs {
            val __widget : String?
            val __subscriptionId : String?
            val __amount : BigDecimal?
            val __inTempUserVerificationFlow : Boolean
            val __playerId : String?
            val __sessionToken : String?
            if (savedStateHandle.contains("widget")) {
                // A widget key that exists but holds null still throws, just as a missing key
                // does.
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
                    // A null stored under amount gives a null amount, and a missing key gives null
                    // as well.
                    __amount = savedStateHandle["amount"]
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __amount = null
            }
            if (savedStateHandle.contains("inTempUserVerificationFlow")) {
                // Unlike the Bundle path, a null stored here throws instead of turning into false.
                __inTempUserVerificationFlow = savedStateHandle["inTempUserVerificationFlow"] ?: throw IllegalArgumentException("Argument \"inTempUserVerificationFlow\" of type boolean does not support null values")
            } else {
                __inTempUserVerificationFlow = false
            }
            // A missing key or a stored null both give a null playerId, so neither case stops the
            // factory.
            if (savedStateHandle.contains("playerId")) {
                __playerId = savedStateHandle["playerId"]
            } else {
                __playerId = null
            }
            // sessionToken follows the same rule as playerId and never causes a throw.
            if (savedStateHandle.contains("sessionToken")) {
                __sessionToken = savedStateHandle["sessionToken"]
            } else {
                __sessionToken = null
            }
            // The values are passed positionally in this class's constructor order, with playerId
            // and sessionToken last.
            return WidgetRedirectionFragmentArgs(__widget, __subscriptionId, __amount, __inTempUserVerificationFlow, __playerId, __sessionToken)
        }
    }
}
