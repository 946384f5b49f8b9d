/*
 * Adapts a Subscription to the Disposable interface, so disposing cancels the subscription at most
 * once.
 */
package rx.disposables;

import app.rx.disposables.Disposable;

import exceptions.RxPlugins;

import subscriptions.Subscription;

import plugins.ErrorReporter;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionDisposable extends AtomicReference<Subscription> implements Disposable {

    private static final long serialVersionUID = 5718521705281392066L;

    public SubscriptionDisposable(Subscription s) {
        super(s);
    }

    @Override
    public void dispose() {
        // The plain read skips the atomic swap once the reference is cleared. getAndSet(null) lets
        // only one concurrent caller obtain and cancel the subscription.
        if (get() != null) {
            Subscription s = getAndSet(null);
            if (s != null) {
                try {
                    s.cancel();
                } catch (Throwable ex) {
                    RxPlugins.onError(ex);
                    ErrorReporter.report(ex);
                }
            }
        }

    }

}
