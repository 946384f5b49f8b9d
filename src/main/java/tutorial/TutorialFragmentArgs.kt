/*
 * Rebuilds the tutorial screen's single required argument, an OpenTutorialPayload stored under the
 * key "payload", from either a Bundle or a SavedStateHandle. Both factories apply the same checks
 * in the same order: the key must be present, the declared payload type must be Parcelable or
 * Serializable, and the stored value must not be null. Any failed check throws, so a returned
 * instance always holds a non-null payload.
 */
package tutorial

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.tutorial.model.OpenTutorialPayload
import java.io.Serializable

data class TutorialFragmentArgs(
    val payload: OpenTutorialPayload
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TutorialFragmentArgs {
            // The bundle's class loader is set before reading so a Parcelable payload can be
            // unmarshalled with this app's classes.
            bundle.classLoader = TutorialFragmentArgs::class.java.classLoader
            val __payload : OpenTutorialPayload?
            if (bundle.containsKey("payload")) {
                // This tests the declared class, not the stored value, so it gives the same answer
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(OpenTutorialPayload::class.java) ||
                        Serializable::class.java.isAssignableFrom(OpenTutorialPayload::class.java)) {
                    __payload = bundle.get("payload") as OpenTutorialPayload?
                } else {
                    throw UnsupportedOperationException(OpenTutorialPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected because the payload property is non-null.
                if (__payload == null) {
                    throw IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payload\" is missing and does not have an android:defaultValue")
            }
            return TutorialFragmentArgs(__payload)
        }

        /**
         * Used by TutorialViewModel at construction; same rules as fromBundle, with no class
         * loader step.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TutorialFragmentArgs {
            val __payload : OpenTutorialPayload?
            if (savedStateHandle.contains("payload")) {
                if (Parcelable::class.java.isAssignableFrom(OpenTutorialPayload::class.java) ||
                        Serializable::class.java.isAssignableFrom(OpenTutorialPayload::class.java)) {
                    __payload = savedStateHandle.get<OpenTutorialPayload?>("payload")
                } else {
                    throw UnsupportedOperationException(OpenTutorialPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__payload == null) {
                    throw IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payload\" is missing and does not have an android:defaultValue")
            }
            return TutorialFragmentArgs(__payload)
        }
    }
}
