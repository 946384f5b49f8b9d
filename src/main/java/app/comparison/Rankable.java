/*
 * Declares an integer score plus better-than and worse-than checks against another Rankable.
 */
package app.comparison;

public interface Rankable {

    int getScore();

    boolean isBetterThan(Rankable other);

    boolean isWorseThan(Rankable other);
}
