/*
 * Turns the draw-date input screen's navigation arguments into a typed object holding one required
 * payload. Both factories run the same checks: the key must be present, the payload type must be
 * Parcelable or Serializable, and the stored value must be non-null. Each failed check throws. One
 * factory reads a Bundle and the other a SavedStateHandle, so a caller uses whichever its owner
 * provides.
 */
package app.drawdate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.drawinfo.results.drawdateinput.DrawDatePayload
import java.io.Serializable

data class DrawDateInputFragmentArgs(
    val payload: DrawDatePayload
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrawDateInputFragmentArgs {
            // The bundle gets this class's loader before any read, so a Parcelable payload can be
            // rebuilt with the app's own classes.
            bundle.classLoader = DrawDateInputFragmentArgs::class.java.classLoader
            val __payload : DrawDatePayload?
            if (bundle.containsKey("payload")) {
                // The check is made on the class at run time, so an unsupported payload type fails
                // here with UnsupportedOperationException and never reaches the cast.
                if (Parcelable::class.java.isAssignableFrom(DrawDatePayload::class.java) ||
                        Serializable::class.java.isAssignableFrom(DrawDatePayload::class.java)) {
                    __payload = bundle.get("payload") as DrawDatePayload?
                } else {
                    throw UnsupportedOperationException(DrawDatePayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected apart from a missing key, and
                // each case throws IllegalArgumentException with its own message.
                if (__payload == null) {
                    throw IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payload\" is missing and does not have an android:defaultValue")
            }
            return DrawDateInputFragmentArgs(__payload)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DrawDateInputFragmentArgs {
            val __payload : DrawDatePayload?
            if (savedStateHandle.contains("payload")) {
                if (Parcelable::class.java.isAssignableFrom(DrawDatePayload::class.java) ||
                        Serializable::class.java.isAssignableFrom(DrawDatePayload::class.java)) {
                    __payload = savedStateHandle.get<DrawDatePayload?>("payload")
                } else {
                    throw UnsupportedOperationException(DrawDatePayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__payload == null) {
                    throw IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payload\" is missing and does not have an android:defaultValue")
            }
            return DrawDateInputFragmentArgs(__payload)
        }
    }
}
