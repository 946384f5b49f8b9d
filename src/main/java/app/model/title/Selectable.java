/*
 * Contract for any item that reports whether it can currently be selected.
 */
package app.model.title;

public interface Selectable {
    boolean isSelectable();
}
