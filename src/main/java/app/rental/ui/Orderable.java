package app.rental.ui;

/**
 * Nothing here ties getOrder to isAfter or isBefore. Each implementation decides that.
 */
public interface Orderable {
    public abstract int getOrder();
    public abstract boolean isAfter(Orderable other);
    public abstract boolean isBefore(Orderable other);
}
