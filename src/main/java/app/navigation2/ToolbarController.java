/*
 * Lets a screen show or hide the toolbar with an item color and toggle navigation visibility.
 */
package app.navigation2;

import cz.garrimex.loterie.core.ui.ToolbarItemsColor;

public interface ToolbarController {
	public void updateToolbar(boolean shown, ToolbarItemsColor itemsColor);

    void setNavigationVisible(boolean visible);

}
