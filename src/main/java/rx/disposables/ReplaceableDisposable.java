/*
 * Holds one Disposable in an AtomicReference. replaceWith swaps it through
 * DisposableHelper.replace, and dispose and hasBeenDisposed delegate to DisposableHelper on the
 * same reference.
 */
package rx.disposables;

import app.rx.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplaceableDisposable extends AtomicReference<Disposable> implements Disposable {

    private static final long serialVersionUID = -754898800686245608L;

    public ReplaceableDisposable() {

    }

    public ReplaceableDisposable(Disposable value) {
        // lazySet stores the initial value with an ordered write instead of a full volatile write.
        lazySet(value);
    }

    public boolean hasBeenDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    public boolean replaceWith(Disposable d) {
        return DisposableHelper.replace(this, d);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

}
