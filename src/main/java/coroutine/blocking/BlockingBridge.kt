/*
 * Runs a suspending block from blocking code and returns its result or rethrows its failure,
 * keeping the caller's thread blocked through interrupts until the block finishes.
 */
package coroutine.blocking

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch

object BlockingBridge {
    @JvmStatic
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T {
        // Clear the thread's interrupted flag before blocking.
        Thread.interrupted()
        return kotlinx.coroutines.runBlocking {
            val context = coroutineContext[ContinuationInterceptor]!!
            val looper = CompletableDeferred<T>()
            // UNDISPATCHED starts the block at once on this thread; under GlobalScope it is no
            // child, so an interrupted wait does not cancel it.
            GlobalScope.launch(context, CoroutineStart.UNDISPATCHED) {
                val result = runCatching { block() }
                looper.completeWith(result)
            }
            while (!looper.isCompleted) {
                try {
                    // An interrupt cancels only this nested wait, and the loop then waits again on
                    // the same event loop.
                    return@runBlocking kotlinx.coroutines.runBlocking(context) { looper.await() }
                } catch (e: InterruptedException) {
                    // Ignore the interruption and keep waiting for the result.
                }
            }
            looper.getCompleted()
        }
    }
}
