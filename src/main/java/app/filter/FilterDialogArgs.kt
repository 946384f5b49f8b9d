/*
 * Carries the single required DataSetRules argument for a navigation destination and rebuilds it
 * from a Bundle in fromBundle. Equality, hash and string form depend on rules alone.
 */
package app.filter

import android.os.Bundle
import android.os.Parcelable
import cz.garrimex.loterie.cylalix.model.DataSetRules
import java.io.Serializable
import androidx.navigation.NavArgs

class FilterDialogArgs(val rules: DataSetRules) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterDialogArgs) return false
        if (rules != other.rules) return false
        return true
    }

    override fun hashCode(): Int {
        return rules.hashCode()
    }

    override fun toString(): String {
        return "FilterDialogFragmentArgs(rules=$rules)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterDialogArgs {
            // Sets the class loader before reading so the bundle can unmarshal the DataSetRules
            // value.
            bundle.classLoader = FilterDialogArgs::class.java.classLoader
            val rules: DataSetRules?
            if (bundle.containsKey("rules")) {
                // The check is on the class, not on the stored value, so it gives the same outcome
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(DataSetRules::class.java) ||
                    Serializable::class.java.isAssignableFrom(DataSetRules::class.java)
                ) {
                    rules = bundle.get("rules") as DataSetRules?
                } else {
                    throw UnsupportedOperationException(
                        DataSetRules::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"rules\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null still fails here, with a different message from the
            // missing-key case.
            if (rules == null) {
                throw IllegalArgumentException("Argument \"rules\" is marked as non-null but was passed a null value.")
            }
            return FilterDialogArgs(rules)
        }
    }
}
