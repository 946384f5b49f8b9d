/*
 * Holds the one required navigation argument, "flow", for the draw-type screen and rebuilds it
 * from either a Bundle or a SavedStateHandle. Both factories apply the same checks in the same
 * order: the key must be present, CylalixFlow must be Parcelable or Serializable, and the stored
 * value must not be null. Each failed check throws instead of falling back to a default.
 */
package flow.drawtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import java.io.Serializable

public data class FlowDrawTypeFragmentArgs(
    public val flow: CylalixFlow
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FlowDrawTypeFragmentArgs {
            // Sets the class loader on the bundle before reading so that a Parcelable CylalixFlow
            // can be unmarshalled with this app's classes.
            bundle.setClassLoader(FlowDrawTypeFragmentArgs::class.java.getClassLoader())
            val __flow : CylalixFlow?
            if (bundle.containsKey("flow")) {
                // This checks the class, not the stored value, so it gives the same result on
                // every call; the throwing branch runs only if CylalixFlow implements neither
                // interface.
                if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
                    __flow = bundle.get("flow") as CylalixFlow?
                } else {
                    throw UnsupportedOperationException(CylalixFlow::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, separately from a missing
                // key.
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            return FlowDrawTypeFragmentArgs(__flow)
        }

        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FlowDrawTypeFragmentArgs {
            val __flow : CylalixFlow?
            if (savedStateHandle.contains("flow")) {
                if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
                    // The type of the read comes from the declared CylalixFlow? of __flow.
                    __flow = savedStateHandle["flow"]
                } else {
                    throw UnsupportedOperationException(CylalixFlow::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            return FlowDrawTypeFragmentArgs(__flow)
        }
    }
}
