/*
 * Rebuilds the win-check screen's navigation arguments from either a Bundle or a SavedStateHandle
 * and returns one immutable WincheckFragmentArgs. Both factories read the same three keys.
 * checkNextDestination falls back to 0 when absent, ticket is required and must be non-null, and
 * external_wins_payload falls back to null when absent. A missing or null ticket throws
 * IllegalArgumentException. A ticket or payload type that is neither Parcelable nor Serializable
 * throws UnsupportedOperationException before any value is read.
 */
package app.wincheck.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import java.io.Serializable

/**
 * The ticket is always non-null, and checkNextDestination is a plain Int with a default of 0. Only
 * externalWinsPayload may be null. NavArgs is just the androidx marker interface for argument
 * holders.
 */
data class WincheckFragmentArgs(
    val ticket: Ticket,
    val checkNextDestination: Int,
    val externalWinsPayload: ExternalWinsPayload?,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): WincheckFragmentArgs {
            // Points the bundle at this app's class loader before any get() call. Without it,
            // unmarshalling the custom Ticket or ExternalWinsPayload can fail with a
            // class-not-found error.
            bundle.classLoader = WincheckFragmentArgs::class.java.classLoader
            val __ticket: Ticket?
            val __checkNextDestination: Int
            // getInt would also return 0 for a missing key, so the branch only makes the default
            // explicit. For example, a bundle holding just "ticket" yields checkNextDestination =
            // 0.
            if (bundle.containsKey("checkNextDestination")) {
                __checkNextDestination = bundle.getInt("checkNextDestination")
            } else {
                __checkNextDestination = 0
            }
            if (bundle.containsKey("ticket")) {
                // The type check runs before the cast, so an unsupported type fails with a
                // descriptive UnsupportedOperationException instead of a ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(Ticket::class.java) || Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
                    // The cast is to Ticket? so that a key stored with a null value reaches the
                    // explicit null check below rather than failing in the cast.
                    __ticket = bundle.get("ticket") as Ticket?
                } else {
                    throw UnsupportedOperationException(
                        Ticket::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key holding null is rejected with its own message, separate from a
                // missing key. Both cases throw IllegalArgumentException.
                if (__ticket == null) {
                    throw IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"ticket\" is missing and does not have an android:defaultValue"
                )
            }
            val __externalWinsPayload: ExternalWinsPayload?
            if (bundle.containsKey("external_wins_payload")) {
                if (Parcelable::class.java.isAssignableFrom(ExternalWinsPayload::class.java) || Serializable::class.java.isAssignableFrom(ExternalWinsPayload::class.java)) {
                    __externalWinsPayload = bundle.get("external_wins_payload") as ExternalWinsPayload?
                } else {
                    throw UnsupportedOperationException(
                        ExternalWinsPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // The payload is optional. An absent key and a key holding null both produce null,
                // because no null check follows.
                __externalWinsPayload = null
            }
            return WincheckFragmentArgs(
                ticket = __ticket,
                checkNextDestination =
                    __checkNextDestination,
                externalWinsPayload = __externalWinsPayload
            )
        }

        /**
         * The SavedStateHandle variant reads checkNextDestination as a boxed Int?. A key stored
         * with null therefore throws here, whereas fromBundle's getInt would have turned it into
         * 0.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            WincheckFragmentArgs {
            val __ticket: Ticket?
            val __checkNextDestination: Int?
            if (savedStateHandle.contains("checkNextDestination")) {
                __checkNextDestination = savedStateHandle["checkNextDestination"]
                if (__checkNextDestination == null) {
                    throw IllegalArgumentException(
                        "Argument \"checkNextDestination\" of type integer does not support null values"
                    )
                }
            } else {
                __checkNextDestination = 0
            }
            if (savedStateHandle.contains("ticket")) {
                if (Parcelable::class.java.isAssignableFrom(Ticket::class.java) || Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
                    // The value is read through the handle's generic getter, with its type
                    // inferred from the Ticket? declaration. The null check that follows still
                    // applies.
                    __ticket = savedStateHandle["ticket"]
                } else {
                    throw UnsupportedOperationException(
                        Ticket::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__ticket == null) {
                    throw IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"ticket\" is missing and does not have an android:defaultValue"
                )
            }
            val __externalWinsPayload: ExternalWinsPayload?
            if (savedStateHandle.contains("external_wins_payload")) {
                if (Parcelable::class.java.isAssignableFrom(ExternalWinsPayload::class.java) || Serializable::class.java.isAssignableFrom(ExternalWinsPayload::class.java)) {
                    // Like fromBundle, a present key holding null is accepted and yields a null
                    // payload.
                    __externalWinsPayload = savedStateHandle["external_wins_payload"]
                } else {
                    throw UnsupportedOperationException(
                        ExternalWinsPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __externalWinsPayload = null
            }
            return WincheckFragmentArgs(
                ticket = __ticket,
                checkNextDestination =
                    __checkNextDestination,
                externalWinsPayload = __externalWinsPayload
            )
        }
    }
}
