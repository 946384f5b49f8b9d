package app.numbers

import android.content.Context
import android.widget.ProgressBar
import app.defaults.formatDuration
import app.drawing.DrawMarker
import app.drawing.DrawnNumbers
import app.drawing.Timer

/** What the draw screen's header shows for a draw phase: the countdown text, the drawn numbers and the progress bar. */
class ProgressFormatter(private val context: Context) {

    fun formatText(state: DrawMarker): String =
        if (state is Timer) state.remainingDuration.inWholeSeconds.formatDuration() else ""

    fun items(state: DrawMarker): List<Int> = (state as? DrawnNumbers)?.numbers ?: emptyList()

    /** The countdown as a share of the time left plus the draw's estimated length; full once the numbers are drawn. */
    fun updateProgress(progressBar: ProgressBar, state: DrawMarker) {
        when (state) {
            is Timer -> {
                progressBar.max = (state.remainingDuration + state.estimatedDrawDuration).inWholeSeconds.toInt()
                progressBar.progress = state.remainingDuration.inWholeSeconds.toInt()
            }
            is DrawnNumbers -> {
                progressBar.max = state.totalNumbersCount
                progressBar.progress = state.numbers.size
            }
            else -> progressBar.progress = 0
        }
    }
}
