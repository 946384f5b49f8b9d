package defaults

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A game overlay dialog covers the whole screen. */
fun DialogFragment.setupScreen() {
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

/** A full-height sheet keeps its content clear of the system bars. */
fun DialogFragment.setupWindowInsets() {
    view?.let { root ->
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, bars.top, v.paddingRight, bars.bottom)
            insets
        }
    }
}
