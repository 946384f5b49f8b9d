package app.model.sort;

/**
 * isAfter and isBefore accept only Sortable, so Comparable2 and Ranked values cannot be passed.
 */
public interface Sortable {
    public abstract int getSortOrder();
    public abstract boolean isAfter(Sortable other);
    public abstract boolean isBefore(Sortable other);
}
