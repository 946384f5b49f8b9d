package app.draw3;

/**
 * Neither relation is declared symmetric; a.isAdjacentTo(b) need not equal b.isAdjacentTo(a).
 */
public interface Selectable {
    int getValue();
    boolean isCoveredBy(Selectable selectable);
    boolean isAdjacentTo(Selectable selectable);
}
