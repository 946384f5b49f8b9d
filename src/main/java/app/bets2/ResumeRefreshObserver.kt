package app.bets2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the lifecycle owner and triggers refresh on resume.
 */
class ResumeRefreshObserver(
    private val provider: EvtaVioActions
) : DefaultLifecycleObserver {

    /**
     * Fires on every resume, including the first start, so refresh repeats.
     */
    override fun onResume(owner: LifecycleOwner) {
        provider.reload()
    }
}
