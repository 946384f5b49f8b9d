/*
 * Dismisses a SnackbarHost's current snackbar when the observed lifecycle stops. The host is held
 * weakly, so the observer does not keep it alive, and the other callbacks only call the default
 * implementations.
 */
package app.snackbar

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class SnackbarDismissObserver(private val handler: WeakReference<SnackbarHost>) :
    DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Nothing happens if the host has been garbage-collected or has no current snackbar.
        handler.get()?.getSnackbar()?.dismiss()
    }


}
