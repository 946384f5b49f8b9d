/*
 * Rebuilds the dialog's single required argument, a PurchaseSharesPayload, from either a
 * navigation Bundle or a SavedStateHandle under the key "payload". Both factory methods apply the
 * same checks: the key must be present, the payload type must be Parcelable or Serializable, and
 * the stored value must be non-null. Any failed check throws instead of returning partial args.
 */
package syndicate.purchase.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.cylalix.detail.model.PurchaseSharesPayload
import java.io.Serializable

data class PurchaseSharesDialogArgs(
    val payload: PurchaseSharesPayload,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchaseSharesDialogArgs {
            // Sets the class loader so the bundle can unparcel the payload class when it is read
            // below.
            bundle.setClassLoader(PurchaseSharesDialogArgs::class.java.classLoader)
            val __payload : PurchaseSharesPayload?
            if (bundle.containsKey("payload")) {
                // Checks the declared payload type, not the stored value; a type that is neither
                // Parcelable nor Serializable is refused with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PurchaseSharesPayload::class.java) ||
                    Serializable::class.java.isAssignableFrom(PurchaseSharesPayload::class.java)) {
                    __payload = bundle.get("payload") as PurchaseSharesPayload?
                } else {
                    throw UnsupportedOperationException(PurchaseSharesPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, so the constructor always
                // receives a non-null payload.
                if (__payload == null) {
                    throw IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed" +
                            " a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payload\" is missing and does" +
                        " not have an android:defaultValue")
            }
            return PurchaseSharesDialogArgs(__payload)
        }

        /**
         * Used by PurchaseSharesViewModel; unlike fromBundle it sets no class loader and reads the
         * typed value straight from the handle.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PurchaseSharesDialogArgs {
            val __payload : PurchaseSharesPayload?
            if (savedStateHandle.contains("payload")) {
                if (Parcelable::class.java.isAssignableFrom(PurchaseSharesPayload::class.java) ||
                    Serializable::class.java.isAssignableFrom(PurchaseSharesPayload::class.java)) {
                    __payload = savedStateHandle.get<PurchaseSharesPayload>("payload")
                } else {
                    throw UnsupportedOperationException(PurchaseSharesPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__payload == null) {
                    throw IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed" +
                            " a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payload\" is missing and does" +
                        " not have an android:defaultValue")
            }
            return PurchaseSharesDialogArgs(__payload)
        }
    }
}
