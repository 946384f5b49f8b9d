/*
 * Holds four coroutine dispatchers; main is private, the other three are public.
 */
package app.di7

import kotlinx.coroutines.CoroutineDispatcher

class DispatcherSet(
    val io: CoroutineDispatcher,
    private val main: CoroutineDispatcher,
    val default: CoroutineDispatcher,
    val unconfined: CoroutineDispatcher,
)
