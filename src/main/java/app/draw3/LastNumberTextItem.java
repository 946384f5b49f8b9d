package app.draw3;

/**
 * Equality and hash depend only on number, so equal numbers mean equal items.
 */
public final class LastNumberTextItem extends SealedItemBase {
    private final int number;

    public LastNumberTextItem(int number) {
        super(null);
        this.number = number;
    }

    /**
     * The hash is the number itself, which keeps it consistent with equals.
     */
    public int hashCode() {
        return number;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LastNumberTextItem) {
            return number == ((LastNumberTextItem) obj).number;
        }
        return false;
    }

    public String toString() {
        return "LastNumberTextItem(number=" + number + ")";
    }
}
