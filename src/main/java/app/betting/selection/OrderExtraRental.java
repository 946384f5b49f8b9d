package app.betting.selection;

public final class OrderExtraRental extends BoldValue {
    private final int numberCount;
    private final int order;

    /**
     * Arguments are order first, then numberCount. Swapping them builds a different value that is
     * not equal to the first.
     */
    public OrderExtraRental(int i, int i2) {
        super(null);
        this.order = i;
        this.numberCount = i2;
    }

    public final int getNumberCount() {
        return this.numberCount;
    }

    public int getOrder() {
        return this.order;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OrderExtraRental)) {
                return false;
            }
            OrderExtraRental orderExtraRental = (OrderExtraRental) obj;
            if (this.order != orderExtraRental.order || this.numberCount != orderExtraRental.numberCount) {
                return false;
            }
        }
        return true;
    }

    /**
     * This is a 31-multiplier hash. With order 2 and numberCount 5 it gives 2*31+5 = 67.
     */
    public int hashCode() {
        return (this.order * 31) + this.numberCount;
    }

    public String toString() {
        return "OrderTorlaLin(order=" + this.order + ", numberCount=" + this.numberCount + ")";
    }
}
