package view.extensions

import android.widget.ProgressBar
import app.res2.StringIds
import com.google.android.material.progressindicator.LinearProgressIndicator

fun ProgressBar.setProgressColor(colorRes: Int) {
    progressDrawable = n1.a_2.f(context, colorRes)
}

/**
 * Only the track uses colorRes; the indicator always uses StringIds.indicatorColor.
 */
fun LinearProgressIndicator.setTrackAndIndicatorColor(colorRes: Int) {
    trackColor = n1.a_2.d(context, colorRes)
    indicatorColor = n1.a_2.d(context, StringIds.indicatorColor)
}
