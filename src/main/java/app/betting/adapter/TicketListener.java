/*
 * Callback with two hooks: a boolean loading change and a refresh request.
 */
package app.betting.adapter;

public interface TicketListener {
    void onLoadingChanged(boolean loading);
    void onRefresh();
}
