/*
 * Callback that receives an int position when a tab changes.
 */
package cz.garrimex.loterie.listener;

public interface OnTabChangeListener {
    void onTabChanged(int position);
}
