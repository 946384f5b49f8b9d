package app.syndicate4

import android.os.Bundle
import android.os.Parcelable
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import java.io.Serializable
import androidx.navigation.NavArgs

data class TypeAndShareFragmentArgs(val flow : CylalixFlow) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle : Bundle) : TypeAndShareFragmentArgs {
            // Set the class loader first so the Bundle can rebuild the custom CylalixFlow
            // object when it is read.
            bundle.classLoader = TypeAndShareFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("flow")) {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            // This checks the declared type, not the stored value, so the else branch is reached
            // only if CylalixFlow implements neither interface.
            if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java) ||
                    Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
                // A key that is present but holds null is rejected as well.
                val flow = bundle["flow"] as CylalixFlow? ?:
                throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                return TypeAndShareFragmentArgs(flow)
            } else {
                throw UnsupportedOperationException(CylalixFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun toString(): String {
        return "FlowTypeAndShareFragmentArgs(flow=$flow)"
    }
}
