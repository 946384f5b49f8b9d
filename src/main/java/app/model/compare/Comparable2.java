package app.model.compare;

/**
 * isAfter and isBefore accept only Comparable2, so Ranked and Sortable values cannot be passed.
 */
public interface Comparable2 {
    public abstract int getRank();
    public abstract boolean isAfter(Comparable2 other);
    public abstract boolean isBefore(Comparable2 other);
}
