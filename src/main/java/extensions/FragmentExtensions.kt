package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Leaves this screen (pops it off the navigation back stack). */
fun Fragment.closeFragment() {
    findNavController().popBackStack()
}

fun CharSequence.hasLength(length: Int): Boolean = this.length == length
