package app.defaults

import android.app.Activity
import android.view.View
import android.view.WindowManager
import java.util.WeakHashMap

private val savedSoftInputModes = WeakHashMap<View, Int>()

/** Resizes the window for the keyboard while the view is shown; detach gives back the mode it had before. */
fun attachSoftInputAdjuster(activity: Activity, view: View) {
    savedSoftInputModes[view] = activity.window.attributes.softInputMode
    activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

fun detachSoftInputAdjuster(activity: Activity, view: View) {
    savedSoftInputModes.remove(view)?.let { activity.window.setSoftInputMode(it) }
}
