/*
 * Carries the HowToPlayUseCase navigation argument for the onboarding dialog and restores it from
 * a Bundle or from a SavedStateHandle. Both paths run the same checks in the same order. The key
 * must be present, the type must be Parcelable or Serializable, and the value must be non-null.
 * Each failed check throws its own exception with its own message, so the message tells which step
 * failed.
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.weltator.onboarding.HowToPlayUseCase
import java.io.Serializable

data class WeltaTorOnboardingDialogArgs(
    val useCase: HowToPlayUseCase
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeltaTorOnboardingDialogArgs {
            // The class loader is set before any read, so the Bundle can rebuild values of the
            // app's own classes when it unparcels.
            bundle.setClassLoader(WeltaTorOnboardingDialogArgs::class.java.classLoader)
            if (!bundle.containsKey("useCase")) {
                throw IllegalArgumentException("Required argument \"useCase\" is missing and does not have an android:defaultValue")
            }
            // This tests the class, not the value, so it gives the same result on every call. An
            // enum passes because Java enums are Serializable.
            if (!Parcelable::class.java.isAssignableFrom(HowToPlayUseCase::class.java) && !Serializable::class.java.isAssignableFrom(
                    HowToPlayUseCase::class.java
                )
            ) {
                throw UnsupportedOperationException(HowToPlayUseCase::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null gets past containsKey and fails here instead.
            val useCase = bundle.get("useCase") as HowToPlayUseCase?
                ?: throw IllegalArgumentException("Argument \"useCase\" is marked as non-null but was passed a null value.")
            return WeltaTorOnboardingDialogArgs(useCase)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WeltaTorOnboardingDialogArgs {
            // Presence is checked first, so a missing key and a key mapped to null produce
            // different messages.
            if (!savedStateHandle.contains("useCase")) {
                throw IllegalArgumentException("Required argument \"useCase\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(HowToPlayUseCase::class.java) && !Serializable::class.java.isAssignableFrom(
                    HowToPlayUseCase::class.java)
            ) {
                throw UnsupportedOperationException(HowToPlayUseCase::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val useCase = savedStateHandle.get<HowToPlayUseCase>("useCase")
                ?: throw IllegalArgumentException("Argument \"useCase\" is marked as non-null but was passed a null value")
            return WeltaTorOnboardingDialogArgs(useCase)
        }
    }
}
