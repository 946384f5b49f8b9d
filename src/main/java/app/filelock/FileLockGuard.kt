/*
 * Serializes work on a file name. Threads in this process share one ReentrantLock per name, and
 * when useFileLock is set, a FileLock on the name's .lck file is also held. withLock takes the
 * in-process lock first, then the file lock. It runs onLocked and releases the file lock before
 * the in-process lock is dropped.
 */
package app.filelock

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class FileLockGuard(filename: String, useFileLock: Boolean) {
    companion object {
        /**
         * Guarded by the companion's monitor through lockFor.
         */
        private val locks: MutableMap<String, ReentrantLock> = mutableMapOf()

        private fun newFileLock(filename: String) = FileLock(filename)

        // One in-process lock per file name, shared by all guards
        private fun lockFor(filename: String) = synchronized(this) {
            locks.getOrPut(filename) {
                ReentrantLock()
            }
        }
    }

    private val jvmLock = lockFor(filename)
    private val fileLock = if (useFileLock) newFileLock(filename) else null

    fun <T> withLock(
        onLocked: () -> T,
        onLockError: (Throwable) -> Nothing
    ): T = jvmLock
        .withLock {
            // Only failures to take the file lock go to onLockError
            try {
                fileLock?.acquire()
            } catch (t: Throwable) {
                // onLockError returns Nothing, so it must throw, and onLocked is never reached
                // after a lock failure.
                onLockError(t)
            }
            try {
                onLocked()
            } finally {
                fileLock?.release()
            }
        }

}
