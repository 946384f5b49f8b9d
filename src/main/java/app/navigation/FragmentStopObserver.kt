/*
 * When the observed lifecycle reaches onStop, hides the soft keyboard of the fragment it was built
 * with.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.defaults.hideFragmentKeyboard

class FragmentStopObserver(private val fragment: Fragment) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        fragment.hideFragmentKeyboard()
    }
}
