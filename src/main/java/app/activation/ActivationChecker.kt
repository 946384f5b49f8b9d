package app.activation

import android.content.Context
import app.powerauth.PriveVikWrapper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * The device's activation: the PriveVik activation that the PIN onboarding sets up (ActivationViewModel,
 * PriveVikWrapper). A screen that needs an activated device refuses while there is none.
 */
object ActivationChecker {

    /** How a caller with only a context reaches the process's one PriveVik wrapper (the app component hands it out). */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ActivationEntryPoint {
        fun activationWrapper(): PriveVikWrapper
    }

    /** The wrapper of the device's valid activation, or null while the device has none. */
    fun currentActivation(context: Context): PriveVikWrapper? =
        EntryPointAccessors.fromApplication(context, ActivationEntryPoint::class.java)
            .activationWrapper()
            .takeIf { it.hasValidActivation() }
}
