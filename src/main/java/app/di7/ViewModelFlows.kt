package app.di7

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

// Shares the flow in the view model scope, stopping 5 seconds after the last subscriber leaves.
context(ViewModel)
/**
 * The upstream survives gaps without subscribers shorter than 5 seconds; initialValue shows until
 * the first emission.
 */
fun <T>Flow<T>.stateInWithTimeout(
    initialValue: T,
): StateFlow<T> =
    this.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds), initialValue)

/**
 * The same sharing for a view model that names the flow as an argument.
 */
@JvmName("stateInWithTimeoutOf")
fun <T> ViewModel.stateInWithTimeout(source: Flow<T>, initialValue: T): StateFlow<T> =
    source.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds), initialValue)
