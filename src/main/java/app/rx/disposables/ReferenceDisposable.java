/*
 * Disposable that holds a non-null value in an AtomicReference, where a null reference means
 * disposed. dispose swaps in null atomically, so only the caller that wins getAndSet hands the old
 * value to onDisposed, which gives at-most-once cleanup.
 */
package app.rx.disposables;

import j$.util.Objects;

import java.util.concurrent.atomic.AtomicReference;

abstract class ReferenceDisposable extends AtomicReference implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    ReferenceDisposable(Object value) {
        super(Objects.requireNonNull(value, "value is null"));
    }

    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        Object andSet;
        if (get() == null || (andSet = getAndSet(null)) == null) {
            return;
        }
        onDisposed(andSet);
    }

    protected abstract void onDisposed(Object value);
}
