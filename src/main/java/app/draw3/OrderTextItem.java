package app.draw3;

/**
 * Equality and hash use only order, so two items with the same order are interchangeable as keys.
 */
public final class OrderTextItem extends SealedItemBase {
    private final int order;

    public OrderTextItem(int order) {
        super(null);
        this.order = order;
    }

    public final int getOrder() {
        return order;
    }

    /**
     * Returning order keeps equal items on equal hashes.
     */
    public int hashCode() {
        return order;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OrderTextItem) {
            return order == ((OrderTextItem) obj).order;
        }
        return false;
    }

    public String toString() {
        return "OrderTextItem(order=" + order + ")";
    }
}
