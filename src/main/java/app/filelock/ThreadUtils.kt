/*
 * Re-exports kotlinx asContextElement under the same name, so a ThreadLocal value follows a
 * coroutine, and reads the current thread's id.
 */
package app.filelock

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asContextElement as threadContextElement

fun <T> ThreadLocal<T>.asContextElement(
    value: T
): CoroutineContext.Element = threadContextElement(value)

fun currentThreadId(): Long = Thread.currentThread().id
