/*
 * Collection stops when the view stops and restarts from scratch on the next start.
 */
package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects the flow while the fragment's view is started. */
fun <T> Fragment.observeFlow(flow: Flow<T>, observer: (T) -> Unit) {
    // viewLifecycleOwner throws when no view exists, so call this only while the fragment's view
    // is alive.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { observer(it) } }
    }
}
