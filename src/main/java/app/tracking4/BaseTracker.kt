/*
 * Abstract lifecycle observer that turns a screen, an event or both into an analytics payload and
 * hands it to the TrackingDispatcher. Each call fetches a CombinedDataProvider from the factory,
 * builds the payload in a coroutine on the default dispatcher of the external scope, and
 * dispatches the result there. Subclasses supply the four dependencies; the lifecycle callbacks
 * here only call super.
 */
package app.tracking4

import analytics.events.AnalyticsEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.di7.DispatcherSet
import app.di7.launchSafely
import app.errors2.ProductProvider
import app.tracking2.TrackingDispatcher
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * The callbacks are overridden so subclasses can override them; ScreenTracker uses onStart to send
 * screen views.
 */
abstract class BaseTracker : DefaultLifecycleObserver {
    protected abstract val dataCollectorFactory: Provider<CombinedDataProvider>
    protected abstract val executorsAggregator : TrackingDispatcher
    protected abstract val externalScope: CoroutineScope
    protected abstract val dispatchersProvider: DispatcherSet

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun track(
        screen: ProductProvider?,
        event: AnalyticsEvent? = null,
    ) {
        trackInternal(screen, event)
    }

    /**
     * Returns at once; building and dispatch happen later in the launched coroutine.
     */
    protected fun trackInternal(
        screen: ProductProvider?,
        event: AnalyticsEvent? = null
    ) {
        // When both screen and event are null, buildPayload raises its error inside this coroutine
        // rather than at the caller.
        externalScope.launchSafely(dispatchersProvider.default) {
            val dataProvider =
                dataCollectorFactory.get()
                    .buildPayload(screen, event)
            executorsAggregator.dispatchEvent(dataProvider)
        }
    }
}
