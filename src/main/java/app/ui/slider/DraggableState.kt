/*
 * Adapts a plain delta callback to Compose's DraggableState, so drag blocks and raw deltas both
 * forward their pixel amounts to onDelta. A MutatorMutex runs one drag session at a time, chosen
 * by priority, and isDragging lets the UI see whether a session is running.
 */
package app.ui.slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.coroutineScope

class SeekbarDraggableState(
    val onDelta: (Float) -> Unit
) : DraggableState {

    var isDragging by mutableStateOf(false)
        private set

    private val dragScope = object : DragScope {
        override fun dragBy(pixels: Float) {
            onDelta(pixels)
        }
    }

    private val mutatorMutex = MutatorMutex()

    override suspend fun drag(
        dragPriority: MutatePriority,
        block: suspend DragScope.() -> Unit
    ) {
        coroutineScope {
            isDragging = true
            // A new drag cancels any running drag of equal or lower priority, so only one block
            // feeds onDelta at a time.
            mutatorMutex.mutateWith(dragScope, dragPriority, block)
            isDragging = false
        }
    }

    override fun dispatchRawDelta(delta: Float) {
        onDelta(delta)
    }
}
