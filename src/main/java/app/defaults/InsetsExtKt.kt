package app.defaults

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/** The dimension in whole pixels. */
fun Context.resolveDimen(@DimenRes dimenRes: Int): Int =
    resources.getDimensionPixelSize(dimenRes)

/** In portrait the system bars sit above and below the content: pads the top and bottom. */
fun applyPortraitInsets(activity: Activity, rootView: View) {
    applySystemBarInsets(rootView, sides = false)
}

/** In landscape the navigation bar may sit at a side: pads the sides as well. */
fun applyLandscapeInsets(activity: Activity, rootView: View) {
    applySystemBarInsets(rootView, sides = true)
}

private fun applySystemBarInsets(rootView: View, sides: Boolean) {
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (sides) view.updatePadding(left = bars.left, top = bars.top, right = bars.right, bottom = bars.bottom)
        else view.updatePadding(top = bars.top, bottom = bars.bottom)
        insets
    }
}
