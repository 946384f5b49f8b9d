/*
 * Calls the provider's onHidden when the owner starts and its onShown when it stops.
 */
package app.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ProviderLifecycleObserver(
  private val provider: ScreenLifecycle
): DefaultLifecycleObserver {
  override fun onStart(owner: LifecycleOwner) {
    provider.onHidden()
  }

  override fun onStop(owner: LifecycleOwner) {
    provider.onShown()
  }
}
