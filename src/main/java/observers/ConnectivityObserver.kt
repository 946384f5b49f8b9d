package observers

import android.net.ConnectivityManager
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.snackbar.makeSnackbar
import cz.garrimex.loterie.R

/** Tells the player of a screen that loads from the network, each time it shows, when the device is offline. */
class ConnectivityObserver(private val fragment: Fragment) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        val connectivity = fragment.requireContext().getSystemService<ConnectivityManager>()
        if (connectivity?.activeNetwork == null) {
            fragment.makeSnackbar(R.string.close_label).show()
        }
    }
}
