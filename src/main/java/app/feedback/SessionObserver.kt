/*
 * Keeps FLAG_KEEP_SCREEN_ON on the hosting activity's window only while both the session flag and
 * the started state hold. Each change of either one recomputes the flag.
 */
package app.feedback

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Keeps the screen on while a player's session is active and the screen is started. */
class SessionObserver(private val context: Context) : DefaultLifecycleObserver {

    private var isActive = false
    private var isStarted = false

    fun setActive(active: Boolean) {
        isActive = active
        update()
    }

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        update()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        update()
    }

    private fun update() {
        // With no activity behind the context, the call does nothing and the flag stays as it was.
        val window = activity(context)?.window ?: return
        if (isActive && isStarted) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; a chain that ends elsewhere gives
     * null.
     */
    private tailrec fun activity(context: Context?): Activity? =
        when (context) {
            is Activity -> context
            is ContextWrapper -> activity(context.baseContext)
            else -> null
        }
}
