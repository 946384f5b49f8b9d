package app.betting.selection;

public final class OrderWithValue extends BoldValue {
    private final int order;
    private final int value;

    /**
     * Arguments are order, then value, and both decide equality.
     */
    public OrderWithValue(int i, int i2) {
        super(null);
        this.order = i;
        this.value = i2;
    }

    public int getOrder() {
        return this.order;
    }

    public final int getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OrderWithValue)) {
                return false;
            }
            OrderWithValue orderWithValue = (OrderWithValue) obj;
            if (this.order != orderWithValue.order || this.value != orderWithValue.value) {
                return false;
            }
        }
        return true;
    }

    /**
     * With order 3 and value 4 the hash is 3*31+4 = 97. Large inputs overflow int and wrap
     * silently.
     */
    public int hashCode() {
        return (this.order * 31) + this.value;
    }

    public String toString() {
        return "OrderWithValue(order=" + this.order + ", value=" + this.value + ")";
    }
}
