/*
 * Spins a view by adding 30 degrees to its rotation every 100 ms, in a coroutine bound to the
 * view's lifecycle owner, so the loop stops when that lifecycle ends or when cancelRotation is
 * called.
 */
package app.lottery

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class RotationAnimator {
    private var rotationJob: Job? = null

    fun cancelRotation() {
        rotationJob?.cancel()
    }

    fun startRotation(imageViewLoader: View) {
        // Cancels any earlier loop first, so only one loop at a time drives the view's rotation.
        rotationJob?.cancel()
        // If the view has no lifecycle owner yet, nothing is launched and rotationJob becomes
        // null.
        rotationJob = imageViewLoader.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            flow<Long> {
                // The angle is never wrapped: after 12 steps it is 360, then 390, and so on.
                var rotationAngle = 0L
                while (true) {
                    emit(rotationAngle)
                    rotationAngle += ROTATION_STEP
                    delay(100.milliseconds)
                }
            }
                .collect { imageViewLoader.rotation = it.toFloat() }
        }
    }

    private companion object {
        private const val ROTATION_STEP: Long = 30L
    }
}
