/*
 * Forwards the start, resume, pause, stop and destroy callbacks of the observed lifecycle to the
 * fragment's map view, so the map view follows that lifecycle.
 */
package app.branches.map

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cz.garrimex.loterie.branches.map.BranchesMapFragment

class BranchesMapLifecycleObserver(private val fragment: BranchesMapFragment) :
    DefaultLifecycleObserver {

    /**
     * Create is not forwarded, so the map view gets no call here.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        fragment.getMapView().onDestroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        fragment.getMapView().onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        fragment.getMapView().onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        fragment.getMapView().onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        fragment.getMapView().onStop()
    }
}
