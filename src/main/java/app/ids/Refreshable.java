/*
 * A single-method interface; ViewState declares the same refresh() signature without extending it.
 */
package app.ids;

public interface Refreshable {

    void refresh();
}
