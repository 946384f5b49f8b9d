/*
 * Contract for objects that have an integer rank and can test their order against another Ranked.
 */
package app.compare;

public interface Ranked {
    int rank();
    boolean precedes(Ranked other);
}
