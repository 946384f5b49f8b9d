/*
 * Builds Material snackbars for fragments, dialog fragments and activities. Each helper picks an
 * anchor view, creates the Snackbar and, in the fragment forms, lets the text wrap onto several
 * lines. The themed variant also colours the action text.
 */
package app.snackbar

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.res2.StringIds
import app.resources4.ViewIds
import com.google.android.material.snackbar.Snackbar
import app.text.ColorUtils

/**
 * If ViewIds.snackbarText is not found or is not a TextView, the snackbar is left unchanged; the
 * same instance is returned so calls can be chained.
 */
fun Snackbar.makeMultiLine(): Snackbar = this.apply {
    (view.findViewById<View>(ViewIds.snackbarText) as? TextView)?.setSingleLine(false)
}

/**
 * Anchors to hostView() by default, then enables multi-line text and colours the action text, in
 * that order.
 */
fun BaseDialogFragment.makeThemedSnackbar(
    resId: Int,
    duration: Int = Snackbar.LENGTH_SHORT,
    view: View = hostView()
) =
    Snackbar.make(view, resId, duration).makeMultiLine().applyActionTextColor()

fun Fragment.makeSnackbar(resId: Int, duration: Int = Snackbar.LENGTH_SHORT): Snackbar {
    return Snackbar.make(findHostView(this), resId, duration).makeMultiLine()
}

fun Fragment.makeSnackbarWithText(string: String, duration: Int = Snackbar.LENGTH_SHORT): Snackbar =
    Snackbar.make(findHostView(this), string, duration).makeMultiLine()

/**
 * Uses the activity's host view when the activity is a BaseDialogFragment, otherwise the
 * fragment's own view; the require calls throw IllegalStateException when the fragment is detached
 * or has no view.
 */
private fun findHostView(fragment: Fragment): View {
    val host = fragment.requireActivity()
    return ((host as? BaseDialogFragment)?.hostView()) ?: fragment.requireView()
}

/**
 * Resolves the colour through ColorUtils with the snackbar view's context, so it follows that
 * context's theme.
 */
fun Snackbar.applyActionTextColor(): Snackbar =
    setActionTextColor(ColorUtils.getColor(view.context, StringIds.snackbarActionColor))

/**
 * The activity form: the snackbar shows on the activity's host view (BaseDialogFragment), or on its
 * content when it has none.
 */
fun makeSnackbar(activity: Activity, resId: Int, duration: Int = Snackbar.LENGTH_SHORT): Snackbar =
    Snackbar.make(
        (activity as? BaseDialogFragment)?.hostView() ?: activity.findViewById<View>(android.R.id.content)!!,
        resId,
        duration,
    )
