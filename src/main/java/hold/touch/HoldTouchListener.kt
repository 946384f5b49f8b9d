/*
 * Turns touches on a view into a tap or a repeating hold. ACTION_DOWN starts a flow in the view's
 * lifecycle scope that calls onHold after one second and then every 500 ms; ACTION_UP or
 * ACTION_CANCEL cancels it and calls onClick only when no onHold fired. The view and
 * notifyOnRelease are reset on each release.
 */
package hold.touch

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.di7.launchSafely
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class HoldTouchListener(private val shareControlTouchListener: ClickListener) :
    View.OnTouchListener {

    private var job: Job? = null
    private var view: View? = null
    private var notifyOnRelease = true

    private fun onPress(): Boolean {
        // With no lifecycle owner no job starts, so the touch can only end in onClick on release.
        job = view?.findViewTreeLifecycleOwner()?.lifecycleScope?.launchSafely {
            flow {
                // Do not start pressing right away. Give user a chance to release immediately
                // and that way be opted out from pressing the button.
                delay(1.seconds)
                emit(Unit)

                while (true) {
                    delay(500.milliseconds)
                    emit(Unit)
                }
            }.collectLatest {
                // A disabled view ends the hold as if released, calling onClick only if no onHold
                // fired yet.
                if (view != null && view?.isEnabled == true) {
                    notifyOnRelease = false
                    shareControlTouchListener.onHold()
                } else
                    onRelease()
            }
        }

        return true
    }

    private fun onRelease(): Boolean {
        if (notifyOnRelease) {
            shareControlTouchListener.onClick()
        }
        notifyOnRelease = true
        job?.cancel()
        job = null
        view = null
        return true
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        view = v
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> onPress()
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> onRelease()
            else -> false
        }
    }

}
