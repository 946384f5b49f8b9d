/*
 * Mutable single-slot box, so every holder of the same instance sees the latest value passed to
 * setValue.
 */
package app.holder2;

public final class ObjectHolder {
    private Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object obj) {
        this.value = obj;
    }
}
