/*
 * Starts an update check with a fixed version code whenever the observed lifecycle resumes. Every
 * other callback only defers to the default behaviour.
 */
package app.update

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class UpdateLifecycleObserver(
    private val provider: UpdateTrigger,
    private val versionCode: Int
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /**
     * Resume fires on each return to the foreground, so a check runs every time, not once per
     * creation.
     */
    override fun onResume(owner: LifecycleOwner) {
        provider.startUpdateCheck(versionCode)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
