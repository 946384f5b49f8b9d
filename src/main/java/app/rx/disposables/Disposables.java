/*
 * Factory methods. empty returns a shared EmptyDisposable instance. fromRunnable rejects null and
 * wraps the runnable so that disposing runs it at most once.
 */
package app.rx.disposables;

import rx.disposables.EmptyDisposable;

import j$.util.Objects;

public abstract class Disposables {
    public static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable fromRunnable(Runnable runnable) {
        Objects.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }
}
