/*
 * Pairs a mutable state with a fixed coroutine context, so one object serves as both state and
 * coroutine scope. Reads and writes pass unchanged to the wrapped state, and the context is set
 * once at construction.
 */
package app.compose.runtime;

import kotlin.coroutines.CoroutineContext;

final class ContextualState implements ScopedState, MutableState {
    private final CoroutineContext context;
    private final MutableState delegate;

    public ContextualState(MutableState snapshotState, CoroutineContext context) {
        this.context = context;
        this.delegate = snapshotState;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public void setValue(Object value) {
        delegate.setValue(value);
    }
}
