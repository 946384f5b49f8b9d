package app.ui.slider

/**
 * Listener of HeatSeekBarCompose: the value while dragging, the value where the drag stopped, and
 * the end of the seek.
 */
interface SeekBarListener {
    fun onProgressChanged(progress: Float)

    fun onProgressStopped(progress: Float)

    fun onSeekFinished()
}
