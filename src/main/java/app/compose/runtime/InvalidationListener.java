/*
 * Single callback with no arguments, invoked to signal an invalidation.
 */
package app.compose.runtime;

public interface InvalidationListener {
    void invalidate();
}
