/*
 * Styles a two-sided progress bar. It sets the bar's range and value, then picks a drawable and
 * the colours of the left and right labels from which side of the midpoint the progress falls on.
 */
package app.lottery.widgets

import android.widget.ProgressBar
import android.widget.TextView
import app.res2.StringIds
import app.resources.DrawableIds
import androidx.core.content.ContextCompat

object ProgressBarStyler {

    @JvmStatic
    fun updateProgress(
        progressBar: ProgressBar,
        progress: Int,
        max: Int,
        left: TextView,
        right: TextView,
    ) {
        progressBar.setMax(max)
        progressBar.setProgress(progress)
        // Floating division keeps fractions, so progress 3 of max 10 gives 0.3 and picks the
        // below-half case; with max 0 the ratio is NaN or Infinity, and NaN matches neither
        // comparison, so it lands in the even case.
        val ratio = progress.toDouble() / max
        // The leading side gets the active text colour; both do when even.
        val (progressDrawable, textColorLeft, textColorRight) = when {
            ratio < 0.5 -> Triple(
                DrawableIds.progressBelowHalf,
                StringIds.inactiveText,
                StringIds.rightActiveText
            )
            ratio > 0.5 -> Triple(
                DrawableIds.progressAboveHalf,
                StringIds.leftActiveText,
                StringIds.inactiveText
            )
            else -> Triple(DrawableIds.progressHalf, StringIds.leftActiveText, StringIds.rightActiveText)
        }
        progressBar.setProgressDrawable(ContextCompat.getDrawable(progressBar.context, progressDrawable))
        left.setTextColor(ContextCompat.getColor(progressBar.context, textColorLeft))
        right.setTextColor(ContextCompat.getColor(progressBar.context, textColorRight))
    }
}
