/*
 * Forwards an owner's lifecycle to the TrackingDispatcher: every resume passes the held activity
 * to onActivityCreated and every pause calls onDestroy, so the two calls pair up across each
 * resume and pause.
 */
package app.tracking4

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.tracking2.TrackingDispatcher

class ExecutorLifecycleObserver(
    private var activity: Activity?,
    private val executorsAggregator: TrackingDispatcher
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        activity?.let { executorsAggregator.onActivityCreated(it) }
    }

    override fun onPause(owner: LifecycleOwner) {
        executorsAggregator.onDestroy()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Once this is null, later resumes skip the onActivityCreated call.
        activity = null
    }
}
