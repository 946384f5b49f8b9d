/*
 * Callback notified with the heat-level help fragment once it is shown.
 */
package app.heatlevel;

import cz.garrimex.loterie.ticketui.heatlevel.hint.HeatLevelHelpFragment;

public interface HeatLevelHelpFragmentListener {

    void onHeatLevelHelpShown(HeatLevelHelpFragment fragment);
}
