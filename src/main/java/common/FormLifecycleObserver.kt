package common

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.defaults.hideFragmentKeyboard

/** A form screen's view lifecycle: the keyboard goes away when the form stops showing. */
class FormLifecycleObserver(private val fragment: Fragment) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        fragment.hideFragmentKeyboard()
    }
}
