/*
 * Single-method contract for releasing something; every disposable in this package implements
 * dispose.
 */
package app.rx.disposables;

public interface Disposable {
    void dispose();
}
