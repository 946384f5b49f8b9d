/*
 * Counts active users of a resource and runs closeAction after closing has begun and the count has
 * dropped to zero. tryAcquire refuses new users once closeWhenIdle has set the closed flag. Each
 * successful tryAcquire must be paired with one release.
 */
package app.filelock

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class CloseGuard(
    private val closeAction: () -> Unit
) {
    private val activeCount = AtomicInteger(0)
    private val closed = AtomicBoolean(false)

    private fun isClosed() = closed.get()

    fun tryAcquire(): Boolean {
        synchronized(this) {
            if (isClosed()) {
                return false
            }
            activeCount.incrementAndGet()
            return true
        }
    }

    fun closeWhenIdle() {
        synchronized(this) {
            // compareAndSet lets only the first caller go on to run closeAction.
            if (!closed.compareAndSet(false, true)) {
                return
            }
        }

        while (activeCount.get() != 0) {
            // WAIT
        }

        closeAction()
    }

    fun release() {
        synchronized(this) {
            activeCount.decrementAndGet()

            check(activeCount.get() >= 0) {
                "Unbalanced call to unblock() detected."
            }
        }
    }
}
