/*
 * Drives a ViewState from a lifecycle: each start calls refresh and each stop calls clearState.
 */
package app.di

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class MaintenanceLifecycleObserver(
    private val provider: ViewState
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        provider.refresh()
    }

    override fun onStop(owner: LifecycleOwner) {
        provider.clearState()
    }
}
