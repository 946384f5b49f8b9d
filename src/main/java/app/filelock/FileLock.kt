package app.filelock

import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

/**
 * Simple file lock using java.nio.channels.FileLock.
 *
 * Usage:
 * ```
 * val lock = FileLock("/path/to/file.txt")
 * try {
 *     lock.acquire()
 *     // Do file operations...
 * } finally {
 *     lock.release()
 * }
 * ```
 *
 * @param filename Base file path (lock file is filename + ".lck")
 */
class FileLock(
    filename: String,
) {
    /**
     * The lock is always taken on a separate .lck file, never on filename itself.
     */
    private val lockPath = "$filename.lck"
    private var channel: FileChannel? = null

    /**
     * Acquires an exclusive lock on the file.
     *
     * Blocks until the lock is acquired.
     *
     * @throws IllegalStateException if unable to lock
     */
    fun acquire() {
        // Calling acquire again while a channel is held does nothing. It neither blocks nor
        // counts, so one release() undoes both calls.
        if (channel == null) {
            try {
                val lockFile = File(lockPath)

                // Ensure parent directory exists
                lockFile.parentFile?.mkdirs()

                // Open file channel
                channel = SentryFileOutputStream.Factory.create(FileOutputStream(lockFile), lockFile).channel

                // Acquire exclusive lock (blocks until available)
                channel?.lock()

            } catch (t: Throwable) {
                // Closing the channel drops any lock taken on it. Clearing it lets a later acquire
                // retry from scratch.
                channel?.close()
                channel = null

                throw IllegalStateException("Unable to lock file: '$lockPath'.", t)
            }
        }
    }

    /**
     * Releases the lock on the file.
     *
     * Safe to call multiple times or without acquire().
     */
    fun release() {
        val ch = channel ?: return

        try {
            // Closing the channel also releases its lock. channel is cleared even if close throws.
            ch.close()
        } finally {
            channel = null
        }
    }
}
