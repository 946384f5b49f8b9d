/*
 * Merges a switch-visibility source and a biometry-permission source into one Boolean: each
 * source's callback stores its latest value in a field, then recomputes the result from both
 * fields.
 */
package app.biometry.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.push.Visibility

internal class BiometrySwitchViewModel(
    isBiometrySwitchShown: LiveData<Visibility>,
    isBiometryAllowed: LiveData<Boolean?>,
) : MediatorLiveData<Boolean>() {

    private var switchShown: Boolean? = null
    private var biometryAllowed: Boolean? = null

    private fun onBiometryAllowedChanged(allowed: Boolean?) {
        biometryAllowed = allowed
        updateSwitchVisibility()
    }

    private fun onStateChanged(visibility: Visibility) {
        switchShown = visibility is Visibility.Shown
        updateSwitchVisibility()
    }

    private fun updateSwitchVisibility() {
        // Null counts as false, so Shown with biometry still null gives false; only Shown together
        // with true gives true.
        value = switchShown == true && biometryAllowed == true
    }

    init {
        addSource(isBiometryAllowed) { onBiometryAllowedChanged(it) }
        addSource(isBiometrySwitchShown) { onStateChanged(it) }
    }
}
