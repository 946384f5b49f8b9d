package defaults

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A game overlay dialog covers the whole screen. */
fun DialogFragment.setupScreen() {
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
