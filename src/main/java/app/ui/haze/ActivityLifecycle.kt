/*
 * Provides a HostFragment extension that restores its state whenever the hosting activity drops to
 * a low lifecycle state, locating that activity by unwrapping the context chain.
 */
package app.ui.haze

import J0.f_2
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.launch

/**
 * Re-applies this node's current state each time the hosting activity's lifecycle
 * drops to CREATED or below.
 */
fun HostFragment.observeLifecycleState() {

    val parent = f_2.a(this, LocalContext)

    // Without a ComponentActivity in the chain, nothing is observed.
    val act = parent.findActivity() ?: return

    lifecycleScope.launch {
        act.lifecycle.currentStateFlow.collect {
            // Lifecycle states are ordered, so this also matches DESTROYED and INITIALIZED.
            if (it <= Lifecycle.State.CREATED) {
                restoreState(currentState())
            }
        }
    }
}

private fun Context.findActivity(): ComponentActivity? {
    var context = this

    // The walk stops with null at the first context that is not a ContextWrapper.
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }

    return null
}
