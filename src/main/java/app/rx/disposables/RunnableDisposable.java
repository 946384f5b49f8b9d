/*
 * Disposable that runs its Runnable when disposed, at most once through ReferenceDisposable.
 * toString reports the disposed state and the runnable, or null after disposal.
 */
package app.rx.disposables;

final class RunnableDisposable extends ReferenceDisposable {
    private static final long serialVersionUID = -8219729196779211169L;

    RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    protected void onDisposed(Object value) {
        runRunnable((Runnable) value);
    }

    protected void runRunnable(Runnable runnable) {
        runnable.run();
    }

    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
