/*
 * Recolors progress widgets from resource ids. A ProgressBar gets a new progress drawable, and a
 * LinearProgressIndicator takes colorRes as its track color while its indicator color comes from
 * StringIds.indicatorColor.
 */
@file:JvmName("ProgressBarExtensionsKt")

package view.extensions

import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.res2.StringIds
import com.google.android.material.progressindicator.LinearProgressIndicator

fun ProgressBar.setProgressColor(colorRes: Int) {
    progressDrawable = ContextCompat.getDrawable(context, colorRes)
}

fun LinearProgressIndicator.setTrackAndIndicatorColor(colorRes: Int) {
    trackColor = ContextCompat.getColor(context, colorRes)
    setIndicatorColor(ContextCompat.getColor(context, StringIds.indicatorColor))
}
