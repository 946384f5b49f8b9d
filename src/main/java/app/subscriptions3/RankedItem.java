package app.subscriptions3;

/**
 * Items are compared by rank; getRank, isBefore and isAfter are left to implementations.
 */
public interface RankedItem {

    int getRank();

    boolean isBefore(RankedItem other);

    boolean isAfter(RankedItem other);
}
