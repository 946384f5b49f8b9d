/*
 * Starts the shake detector on each resume and stops it on each pause, so sensor updates run only
 * while resumed, and a null detector makes both do nothing.
 */
package sensors.shake

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ShakeLifecycleObserver(
    private val detector: ShakeDetector?
) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        detector?.stop()
    }

    override fun onResume(owner: LifecycleOwner) {
        detector?.start()
    }
}
