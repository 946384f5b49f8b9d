/*
 * LazyValue that is already resolved: it keeps the constructor argument as is, always reports
 * isInitialized as true, and its toString prints that value, giving "null" when the value is null.
 */
package app.common;

import java.io.Serializable;

public final class InitializedValue implements LazyValue, Serializable {
    private final Object value;

    public InitializedValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
