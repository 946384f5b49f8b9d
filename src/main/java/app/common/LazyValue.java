/*
 * Contract for a value that may be ready later: isInitialized reports whether it is ready,
 * getValue yields it.
 */
package app.common;

public interface LazyValue {

   boolean isInitialized();

   Object getValue();
}
