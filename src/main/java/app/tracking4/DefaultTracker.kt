/*
 * Concrete BaseTracker with no behaviour of its own: it only takes the four dependencies through
 * its constructor.
 */
package app.tracking4

import app.di7.DispatcherSet
import app.tracking2.TrackingDispatcher
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class DefaultTracker(
    override val executorsAggregator: TrackingDispatcher,
    override val dataCollectorFactory: Provider<CombinedDataProvider>,
    override val externalScope: CoroutineScope,
    override val dispatchersProvider: DispatcherSet
) : BaseTracker()
