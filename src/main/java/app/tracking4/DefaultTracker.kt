package app.tracking4

import app.collector.ControllerB
import app.di7.DispatcherSet
import app.tracking2.TrackingDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Adds nothing to BaseTracker; tracks only through track, without a screen lifecycle.
 */
class DefaultTracker(
    override val executorsAggregator: TrackingDispatcher,
    override val dataCollectorFactory: ControllerB,
    override val externalScope: CoroutineScope,
    override val dispatchersProvider: DispatcherSet
) : BaseTracker()
