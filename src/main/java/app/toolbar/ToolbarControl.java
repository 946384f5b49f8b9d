/*
 * Declares toolbar operations: item colour with or without animation, status bar colour, top and
 * bottom margins, and hiding the toolbar.
 */
package app.toolbar;

import cz.garrimex.loterie.core.ui.ToolbarItemsColor;

public interface ToolbarControl {
    void setToolbarColor(ToolbarItemsColor color);
    void setToolbarColorAnimated(ToolbarItemsColor color, boolean animated);
    void setStatusBarColor(ToolbarItemsColor color);
    void setToolbarMargins(int top, int bottom);
    void hideToolbar();
}
