package observers

import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Hides the keyboard that the add-on number's field opened when the add-on sheet's view closes. */
class AddonCloseObserver(private val fragment: Fragment) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        val view = fragment.view ?: return
        view.context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
