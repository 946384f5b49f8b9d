/*
 * Contract for ordered items: a numeric priority plus two pairwise comparisons against another
 * Rankable.
 */
package app.syndicate5;

public interface Rankable {

    int priority();

    boolean isBetterThan(Rankable rankable);

    boolean isWorseThan(Rankable rankable);
}
