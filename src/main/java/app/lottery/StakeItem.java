package app.lottery;

/**
 * Implementations supply an amount plus two separate comparisons against another StakeItem.
 */
public interface StakeItem {

    int getAmount();

    boolean isSameItem(StakeItem other);

    boolean hasSameContent(StakeItem other);

}
