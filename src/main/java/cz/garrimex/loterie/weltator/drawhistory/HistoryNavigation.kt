/*
 * Supplies a fixed navigation action that leads from the draw history to the older-results screen.
 */
package cz.garrimex.loterie.weltator.drawhistory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.lottery.ViewIds

abstract class HistoryNavigation {

  companion object {

    fun olderResultsAction(): NavDirections =
        ActionOnlyNavDirections(ViewIds.actionToOlderResults)
  }
}
