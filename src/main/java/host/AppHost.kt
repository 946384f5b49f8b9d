package host

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.R

/** The navigation host of a flow's screen: closes the whole flow that the screen belongs to. */
class AppHost(private val fragment: Fragment) {
    /** Leaves the syndicate create flow from its first step down (or the screen alone outside it). */
    fun closeFlow() {
        with(fragment.findNavController()) {
            if (!popBackStack(R.id.flowDrawTypeDestination, true)) popBackStack()
        }
    }
}

/** The screen's host while the screen is attached, else null. */
fun Fragment.appHost(): AppHost? = if (isAdded) AppHost(this) else null
