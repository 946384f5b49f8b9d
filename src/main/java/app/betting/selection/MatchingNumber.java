package app.betting.selection;

/**
 * The single int is the whole identity. equals and hashCode both use only value, so equal values
 * always hash alike.
 */
public final class MatchingNumber extends ResultValue {
    private final int value;

    public MatchingNumber(int i) {
        super(null);
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MatchingNumber)) {
                return false;
            }
            MatchingNumber matchingNumber = (MatchingNumber) obj;
            if (this.value != matchingNumber.value) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return this.value;
    }

    public String toString() {
        return "MatchingNumber(value=" + this.value + ")";
    }
}
