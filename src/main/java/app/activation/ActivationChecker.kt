package app.activation

import android.content.Context
import app.powerauth.PowerAuthWrapper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * The device's activation: the PowerAuth activation that the PIN onboarding sets up (ActivationViewModel,
 * PowerAuthWrapper). A screen that needs an activated device refuses while there is none.
 */
object ActivationChecker {

    /** How a caller with only a context reaches the process's one PowerAuth wrapper (the app component hands it out). */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ActivationEntryPoint {
        fun activationWrapper(): PowerAuthWrapper
    }

    /** The wrapper of the device's valid activation, or null while the device has none. */
    fun currentActivation(context: Context): PowerAuthWrapper? =
        EntryPointAccessors.fromApplication(context, ActivationEntryPoint::class.java)
            .activationWrapper()
            .takeIf { it.hasValidActivation() }
}
