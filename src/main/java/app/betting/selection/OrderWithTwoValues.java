package app.betting.selection;

public final class OrderWithTwoValues extends BoldValue {
    private final int firstValue;
    private final int order;
    private final int secondValue;

    /**
     * Arguments are order, firstValue, secondValue in that sequence. All three take part in equals
     * and hashCode.
     */
    public OrderWithTwoValues(int i, int i2, int i3) {
        super(null);
        this.order = i;
        this.firstValue = i2;
        this.secondValue = i3;
    }

    public final int getFirstValue() {
        return this.firstValue;
    }

    public int getOrder() {
        return this.order;
    }

    public final int getSecondValue() {
        return this.secondValue;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OrderWithTwoValues)) {
                return false;
            }
            OrderWithTwoValues orderWithTwoValues = (OrderWithTwoValues) obj;
            if (this.order != orderWithTwoValues.order || this.firstValue != orderWithTwoValues.firstValue || this.secondValue != orderWithTwoValues.secondValue) {
                return false;
            }
        }
        return true;
    }

    /**
     * This is a nested 31-multiplier hash. With order 1, first 2 and second 3 it gives
     * (1*31+2)*31+3 = 1026, and int overflow wraps silently.
     */
    public int hashCode() {
        return (((this.order * 31) + this.firstValue) * 31) + this.secondValue;
    }

    public String toString() {
        return "OrderWithTwoValues(order=" + this.order + ", firstValue=" + this.firstValue + ", secondValue=" + this.secondValue + ")";
    }
}
