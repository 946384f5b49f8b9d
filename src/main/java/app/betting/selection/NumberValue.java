package app.betting.selection;

/**
 * Equality and hash rest only on number. Two instances holding the same number are interchangeable
 * as map or set keys.
 */
public final class NumberValue extends ResultValue {
    private final int number;

    public NumberValue(int i) {
        super(null);
        this.number = i;
    }

    public final int getNumber() {
        return this.number;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NumberValue)) {
                return false;
            }
            NumberValue numberValue = (NumberValue) obj;
            if (this.number != numberValue.number) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return this.number;
    }

    public String toString() {
        return "NumberValue(number=" + this.number + ")";
    }
}
