package app.consents

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the consents screen (consentSettingsDestination): whether it was opened from the consent
 * bar; the graph's default is false.
 */
data class ConsentsFragmentArgs(val fromConsentsBar: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConsentsFragmentArgs =
            ConsentsFragmentArgs(savedStateHandle.get<Boolean>("fromConsentsBar") ?: false)
    }
}
