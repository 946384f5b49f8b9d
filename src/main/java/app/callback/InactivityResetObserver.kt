/*
 * Detects a return after a long absence. onStop records the stop time, and the next onStart
 * measures the gap against a twenty-minute timeout. When the gap reaches it, the observer pops to
 * the homepage first and then calls the reset callback.
 */
package app.callback

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.time.Duration
import java.time.LocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toJavaDuration

internal class InactivityResetObserver(
    private val userResetHandler: Callback,
    private val popToHomepage: () -> Unit
) : DefaultLifecycleObserver {
    /**
     * Null until the first onStop, so the first onStart after creation never triggers a reset.
     */
    private var stoppedAt: LocalDateTime? = null

    companion object {
        private val INACTIVITY_TIMEOUT = 20.toDuration(DurationUnit.MINUTES).toJavaDuration()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    // Returning after the inactivity timeout goes back to the homepage and resets the user.
    override fun onStart(owner: LifecycleOwner) {
        val now = LocalDateTime.now()
        stoppedAt?.let { stopped ->
            if (Duration.between(stopped, now) >= INACTIVITY_TIMEOUT) {
                popToHomepage.invoke()
                userResetHandler.onComplete()
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        stoppedAt = LocalDateTime.now()
    }
}
