/*
 * Single-method contract for releasing whatever a handle holds.
 */
package app.compose.runtime;

public interface DisposableHandle {
    void dispose();
}
