/*
 * Gives an HTTP engine a lazily built coroutine context and dispatcher and a one-shot close. The
 * dispatcher comes from the engine config or falls back to a default, and the context combines
 * r_2.b(), that dispatcher and a name derived from engineName. Closing completes the context's Job
 * when it is a CompletableJob.
 */
package app.httpclient

import Uo.r_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job

abstract class BaseHttpEngine(private val engineName: String) : HttpEngine {

    private val dispatcherLazy: Lazy<CoroutineDispatcher> = lazy { createDispatcher() }
    private val coroutineContextLazy: Lazy<CoroutineContext> = lazy { createCoroutineContext() }

    /**
     * Holds 0 while the engine is open and 1 once it is closed; it changes only through
     * CLOSED_UPDATER, so the body of close runs at most once.
     */
    @Volatile
    private var closed = 0

    override fun close() {
        if (CLOSED_UPDATER.compareAndSet(this, 0, 1)) {
            // Reading coroutineContext here builds it if it was never used, so closing an unused
            // engine still creates its context.
            val key = coroutineContext[Job] as? CompletableJob
            key?.complete()
        }
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineContextLazy.value

    open fun dispatcher(): CoroutineDispatcher {
        return dispatcherLazy.value
    }

    private fun createDispatcher(): CoroutineDispatcher {
        return config().dispatcher() ?: defaultDispatcher()
    }

    private fun createCoroutineContext(): CoroutineContext {
        return r_2.b() + dispatcher() + CoroutineName(engineName + "-context")
    }

    companion object {

        private val CLOSED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            BaseHttpEngine::class.java,
            "closed"
        )

    }

}
