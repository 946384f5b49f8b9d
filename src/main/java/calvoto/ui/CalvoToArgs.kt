/*
 * Wraps the single FlowPayload navigation argument and rebuilds it from a Bundle. Equality,
 * hashing and the string form depend only on that payload, so two instances with equal payloads
 * compare as equal. fromBundle checks three things in order: the key is present, the payload class
 * can be stored in a Bundle, and the stored value is not null. Each failure throws rather than
 * returning a default.
 */
package calvoto.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.lotteries.calvoto.model.FlowPayload
import java.io.Serializable

class CalvoToArgs(val flowPayload: FlowPayload) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is CalvoToArgs) {
            return false
        } else {
            return this.flowPayload == other.flowPayload
        }
    }

    override fun hashCode(): Int {
        return this.flowPayload.hashCode()
    }

    override fun toString(): String {
        return "CalvoToDialogFragmentArgs(flowPayload=" + this.flowPayload + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalvoToArgs {
            // The class loader is set before any read so that a Parcelable payload can be
            // unmarshalled with this module's classes.
            bundle.classLoader = CalvoToArgs::class.java.classLoader
            val __flowPayload: FlowPayload?
            if (!bundle.containsKey("flowPayload")) {
                throw IllegalArgumentException(
                    "Required argument \"flowPayload\" is missing and does not have an android:defaultValue"
                )
            } else if (!Parcelable::class.java.isAssignableFrom(FlowPayload::class.java)
                && !Serializable::class.java.isAssignableFrom(FlowPayload::class.java)
            ) {
                // This type check runs after the key check, so a missing key is reported first
                // even when the type itself is unsupported.
                throw UnsupportedOperationException(
                    FlowPayload::class.java.name
                            + " must implement Parcelable or Serializable or must"
                            + " be an Enum."
                )
            } else {
                // A key that is present but holds null passes the first check and is rejected
                // here.
                __flowPayload = bundle.get("flowPayload") as FlowPayload?
                if (__flowPayload == null) {
                    throw IllegalArgumentException(
                        "Argument \"flowPayload\" is marked as non-null but was passed a null value."
                    )
                } else {
                    return CalvoToArgs(__flowPayload)
                }
            }
        }
    }
}
