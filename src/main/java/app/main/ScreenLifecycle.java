/*
 * Implementers receive paired callbacks, onShown and onHidden, which take no arguments and return
 * nothing.
 */
package app.main;

public interface ScreenLifecycle {
    void onShown();
    void onHidden();
}
