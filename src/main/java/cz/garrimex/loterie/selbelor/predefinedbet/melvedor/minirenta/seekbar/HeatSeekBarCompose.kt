/*
 * Wraps a Compose slider in a classic Android `View`, so layouts can drive it through setters and
 * receive its events through a listener. Each setter writes Compose snapshot state, which
 * recomposes `Content` with the new value. User drags flow back through the private notify
 * methods, which update the stored progress and then forward to `onSeekBarActionListener`. When no
 * listener is set, events are dropped, but the progress is still kept.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.minirenta.seekbar

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize
import cz.garrimex.loterie.selbelor.R
import app.ui.slider.SeekBarListener
import app.ui.slider.VariatorSeekbar

class HeatSeekBarCompose @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts at 1, the lower bound of the slider's value range.
     */
    private var _progress by mutableFloatStateOf(1f)
    private var animate by mutableStateOf(false)
    private var _endValue by mutableIntStateOf(6)
    /**
     * Plain field rather than Compose state, since only the callbacks read it and a change needs
     * no recomposition.
     */
    var onSeekBarActionListener: SeekBarListener? = null

    fun setShouldAnimate(shouldAnimate: Boolean) {
        animate = shouldAnimate
    }

    fun setEndValue(endValue: Int) {
        _endValue = endValue
    }

    /**
     * Not clamped here; the value goes to the slider unchanged on the next recomposition.
     */
    fun setProgress(progress: Float) {
        _progress = progress
    }

    @Composable
    override fun Content() {
        val corneRaduis = dimensionResource(R.dimen.seekbar_thumb_size)
        // The `animate` flag is passed to the slider as `reversed`, and `_endValue` is passed as
        // `index`.
        VariatorSeekbar(
            value = _progress,
            steps = 14,
            valueRange = 1f..16f,
            index = _endValue,
            reversed = animate,
            thumbSize = DpSize(corneRaduis, corneRaduis),
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.seekbar_height)),
            onValueChange = ::notifyProgressChanged,
            onValueChangeFinished = ::notifyProgressStopped,
            onStepChanged = ::notifySeekFinished,
        )
    }

    /**
     * Storing before notifying lets the next recomposition show the dragged value. It also means
     * later stop events report this same value.
     */
    private fun notifyProgressChanged(progress: Float) {
        _progress = progress
        onSeekBarActionListener?.onProgressChanged(_progress)
    }

    /**
     * Reports the last stored progress, whether it came from a drag or from `setProgress`.
     */
    private fun notifyProgressStopped() {
        onSeekBarActionListener?.onProgressStopped(_progress)
    }

    private fun notifySeekFinished() {
        onSeekBarActionListener?.onSeekFinished()
    }
}
