package host

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.main.MainViewModel
import cz.garrimex.loterie.main.MainActivity

/** The main screen's view model, whose refresh fetches the balance that its bar shows; null outside MainActivity. */
fun Fragment.statusBarViewModel(): MainViewModel? =
    (activity as? MainActivity)?.let { ViewModelProvider(it)[MainViewModel::class.java] }
