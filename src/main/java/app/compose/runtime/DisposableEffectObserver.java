/*
 * Runs the factory when the value is remembered, passing the effect host, and keeps the returned
 * handle so that forgetting can dispose it.
 */
package app.compose.runtime;

import kotlin.jvm.functions.Function1;

final class DisposableEffectObserver implements RememberObserver {
    private final Function1 factory;
    private DisposableHandle disposable;

    public DisposableEffectObserver(Function1 function1) {
        this.factory = function1;
    }

    @Override
    public void onRemembered() {
        this.disposable = (DisposableHandle) factory.invoke(LaunchedEffectHost.getHost());
    }

    @Override
    public void onForgotten() {
        final DisposableHandle factory = disposable;
        if (factory != null)
            factory.dispose();
        // Clearing the handle makes a repeated forget do nothing instead of disposing twice.
        disposable = null;
    }

    @Override
    public void onAbandoned() {
    }
}
