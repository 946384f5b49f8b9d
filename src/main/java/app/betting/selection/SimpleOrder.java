package app.betting.selection;

/**
 * Only an order is carried. Equality and hash are that int, so new SimpleOrder(2) equals any other
 * SimpleOrder(2).
 */
public final class SimpleOrder extends BoldValue {
    private final int order;

    public SimpleOrder(int i) {
        super(null);
        this.order = i;
    }

    public int getOrder() {
        return this.order;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SimpleOrder)) {
                return false;
            }
            SimpleOrder simpleOrder = (SimpleOrder) obj;
            if (this.order != simpleOrder.order) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return this.order;
    }

    public String toString() {
        return "SimpleOrder(order=" + this.order + ")";
    }
}
