/*
 * Builds the navigation action to MelleDor and puts the given deep link string into its arguments
 * under "lotteryDeepLink".
 */
package cz.garrimex.loterie.lotteries.torlalin.betdialog

import android.os.Bundle
import androidx.navigation.NavDirections
import app.di4.IdResources

abstract class TorlaLinPlaceBetDialogDirections private constructor() {
  private data class ActionToMelleDor(
    val lotteryDeepLink: String
  ) : NavDirections {
    override val actionId: Int = IdResources.actionToMelleDor

    override val arguments: Bundle
      get() {
        // A new Bundle is built each time arguments is read.
        val result = Bundle()
        result.putString("lotteryDeepLink", this.lotteryDeepLink)
        return result
      }
  }

  companion object {
    fun actionToMelleDor(lotteryDeepLink: String): NavDirections =
        ActionToMelleDor(lotteryDeepLink)
  }
}
