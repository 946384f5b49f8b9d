/*
 * Coroutine helpers: a cold counter flow, a typed combine over seven inputs, and launch wrappers
 * that log failures with Timber and pass them to a callback. The FlowUtils object only delegates
 * to the CoroutineScope extension, so both launch forms behave the same.
 */
package app.di7

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

// Emits 0 after initialDelay, then an increasing counter every period while the collector is active.
fun tickerFlow(initialDelay: Duration = Duration.ZERO, period: Duration) = flow {
    delay(initialDelay)
    var counter = 0L
    emit(counter)
    while (currentCoroutineContext().isActive) {
        // The counter goes up before the wait. With initialDelay 1s and period 2s, a collector
        // gets 0 at 1s, 1 at 3s and 2 at 5s, and each new collection starts again from 0.
        counter++
        delay(period)
        emit(counter)
    }
}

// Typed combine for seven flows.
fun <T1, T2, T3, T4, T5, T6, T7, R> combineFlows(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7) -> R
): Flow<R> {
    // The array order decides which args index each transform parameter reads, and combine waits
    // until all seven flows have emitted once.
    val flows = arrayOf(flow, flow2, flow3, flow4, flow5, flow6, flow7)
    @Suppress("UNCHECKED_CAST")
    return combine(*flows) { args ->
        transform(
            args[0] as T1,
            args[1] as T2,
            args[2] as T3,
            args[3] as T4,
            args[4] as T5,
            args[5] as T6,
            args[6] as T7
        )
    }
}

// Launches the block, logging any error and passing it to onError.
fun CoroutineScope.launchSafely(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: suspend (e: Throwable) -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
) = launch(context) {
    // An exception from block stops here, so the returned Job completes instead of failing and its
    // parent scope keeps running.
    try {
        block()
    } catch (e: Throwable) {
        Timber.e(e)
        // onError runs after the error is logged, and anything it throws is not caught.
        onError(e)
    }
}

// The form the view models call: FlowUtils.launchSafely(scope, onError = ...) { ... }.
object FlowUtils {
    fun launchSafely(
        scope: CoroutineScope,
        onError: suspend (e: Throwable) -> Unit = {},
        block: suspend CoroutineScope.() -> Unit
    ) = scope.launchSafely(onError = onError, block = block)
}
