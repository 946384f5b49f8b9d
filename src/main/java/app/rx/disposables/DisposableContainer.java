/*
 * Contract for holding disposables: add, remove, or remove and dispose one item, with each method
 * reporting success as a boolean.
 */
package app.rx.disposables;

public interface DisposableContainer {
    boolean add(Disposable disposable);
    boolean remove(Disposable disposable);
    boolean removeAndDispose(Disposable disposable);
}
