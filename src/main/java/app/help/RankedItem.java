/*
 * Item with an integer rank that can be compared against another item.
 */
package app.help;

public interface RankedItem {
    int getRank();

    boolean isBetterThan(RankedItem other);

    boolean isWorseThan(RankedItem other);
}
