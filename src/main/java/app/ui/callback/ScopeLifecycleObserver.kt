/*
 * Forwards lifecycle events. On start the provider gets the owner's lifecycleScope, and on stop
 * its onClose runs, ending work started there.
 */
package app.ui.callback

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

class ScopeLifecycleObserver(private val provider: BetCallbacks) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        provider.onBetResult(owner.lifecycleScope)
    }

    override fun onStop(owner: LifecycleOwner) {
        provider.onClose()
    }
}
