/*
 * Extends LazySupport and offers wrap, which boxes any value, null included, in an
 * already-initialized InitializedValue.
 */
package app.common;

class LazyBase extends LazySupport {
    public LazyBase() {
    }

    public static LazyValue wrap(Object value) {
        return new InitializedValue(value);
    }
}
