package sj

import android.app.Activity
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * A code shown for a terminal to read: while the screen that shows it is resumed, the activity's window is at full
 * brightness; the brightness it had comes back on pause. The activity is held weakly.
 */
class WeakActivityObserver(private val activity: WeakReference<Activity>) : DefaultLifecycleObserver {
    private var brightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE

    override fun onResume(owner: LifecycleOwner) {
        setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)?.let { brightness = it }
    }

    override fun onPause(owner: LifecycleOwner) {
        setBrightness(brightness)
    }

    /** Sets the window's brightness; returns the one before (null without an activity). */
    private fun setBrightness(value: Float): Float? {
        val window = activity.get()?.window ?: return null
        val attributes = window.attributes
        val before = attributes.screenBrightness
        attributes.screenBrightness = value
        window.attributes = attributes
        return before
    }
}
