package app.model.compare;

/**
 * isAfter and isBefore accept only Ranked, so Comparable2 and Sortable values cannot be passed.
 */
public interface Ranked {
    public abstract int getRank();
    public abstract boolean isAfter(Ranked other);
    public abstract boolean isBefore(Ranked other);
}
