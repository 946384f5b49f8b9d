/*
 * Binds a tracker to one screen: attach stores the screen and observes the view lifecycle, after
 * which each start sends a screen view and trackEvent sends events tagged with that screen.
 */
package app.tracking4

import analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import app.di7.DispatcherSet
import app.errors2.ProductProvider
import app.tracking2.TrackingDispatcher
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class ScreenTracker(
    override val executorsAggregator: TrackingDispatcher,
    override val dataCollectorFactory: Provider<CombinedDataProvider>,
    override val externalScope: CoroutineScope,
    override val dispatchersProvider: DispatcherSet
) : BaseTracker() {

    /**
     * trackEvent or a start before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var screen: ProductProvider

    fun attach(
        viewLifecycleOwner: LifecycleOwner,
        screenDataProvider: ProductProvider,
    ) {
        this.screen = screenDataProvider
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    fun trackEvent(
        eventDataProvider: AnalyticsEvent,
    ) {
        trackInternal(screen, eventDataProvider)
    }

    /**
     * With no event the payload is a ScreenView, so one is sent on every return to started, not
     * just the first.
     */
    override fun onStart(owner: LifecycleOwner) {
        trackInternal(screen)
    }
}
