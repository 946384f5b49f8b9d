/*
 * Combines mutable state with a coroutine scope in a single type.
 */
package app.compose.runtime;

import app.coroutines.CoroutineScope;

public interface ScopedState extends MutableState, CoroutineScope {
}
