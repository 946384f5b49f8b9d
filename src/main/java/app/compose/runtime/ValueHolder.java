/*
 * Read-only access to a single value.
 */
package app.compose.runtime;

public interface ValueHolder {
    Object getValue();
}
