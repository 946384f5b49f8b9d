/*
 * Declares the steps each stream source supplies; process chains them, preparing before it emits.
 */
package app.stream

import kotlinx.coroutines.flow.Flow

abstract class StreamSource {

    abstract suspend fun prepare()

    abstract suspend fun select(index: Int)

    abstract fun events(): Flow<List<app.expand.ExpandSpotRequest>>

    abstract suspend fun emit(request: app.expand.ExpandSpotRequest)

    open suspend fun process(value: Int?) {
        prepare()
        // A null value only prepares.
        if (value != null) {
            emit(app.expand.ExpandSpotRequest(value))
        }
    }
}
