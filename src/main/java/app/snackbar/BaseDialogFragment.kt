package app.snackbar

import android.view.View

/** A host that names the view its snackbars attach to, in place of the fragment's own view. */
interface BaseDialogFragment {
    fun hostView(): View
}
