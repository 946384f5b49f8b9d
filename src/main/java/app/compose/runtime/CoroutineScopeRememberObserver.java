/*
 * Ties a coroutine scope's lifetime to a remembered slot. Being remembered starts nothing, while
 * being forgotten or being abandoned cancels the scope. Both cancel paths build a fresh
 * Dispatchers value and pass it as the cancel argument.
 */
package app.compose.runtime;

import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineScopes;

public final class CoroutineScopeRememberObserver implements RememberObserver {
    private final CoroutineScope scope;
    public CoroutineScopeRememberObserver(CoroutineScope scope) {
        this.scope = scope;
    }

    public final CoroutineScope getScope() {
        return scope;
    }

    @Override
    public void onAbandoned() {
        CoroutineScopes.cancel(this.scope, new Dispatchers());
    }

    @Override
    public void onForgotten() {
        CoroutineScopes.cancel(this.scope, new Dispatchers());
    }

    @Override
    public void onRemembered() {}
}
