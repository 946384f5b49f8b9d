/*
 * Builds the navigation directions that the game menu uses. The history, info and winning-table
 * actions carry only an action id. The onboarding action also carries a HowToPlayUseCase in its
 * argument bundle under the key "useCase". Callers reach the factory through the single shared
 * instance held by the object.
 */
package cz.garrimex.loterie.weltator.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.lottery.ViewIds
import cz.garrimex.loterie.weltator.onboarding.HowToPlayUseCase
import java.io.Serializable

object GameMenuActions {
  class ActionFactory {
    fun actionToHistory(): NavDirections = ActionOnlyNavDirections(ViewIds.action_to_history)

    fun actionToOnboarding(useCase: HowToPlayUseCase): NavDirections = ActionToOnboarding(useCase)

    private class ActionToOnboarding(val useCase: HowToPlayUseCase) : NavDirections {
      override val actionId: Int = ViewIds.action_to_onboarding

      // A new Bundle is built on every read. The branch depends on the HowToPlayUseCase class, not
      // on the value. Parcelable is checked first, then Serializable, which Kotlin enums satisfy
      // through java.lang.Enum. Any other type throws when the arguments are read, not when the
      // action is created.
      override val arguments: Bundle
        get() = Bundle().apply {
          when {
            Parcelable::class.java.isAssignableFrom(HowToPlayUseCase::class.java) ->
              putParcelable("useCase", useCase as Parcelable)
            Serializable::class.java.isAssignableFrom(HowToPlayUseCase::class.java) ->
              putSerializable("useCase", useCase as Serializable)
            else ->
              throw UnsupportedOperationException(HowToPlayUseCase::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
          }
        }

      // Two onboarding actions are equal exactly when their use cases are equal, and hashCode
      // hashes the same field so the two stay consistent.
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToOnboarding) return false
        return useCase == other.useCase
      }

      override fun hashCode(): Int = useCase.hashCode()

      override fun toString() = "ActionToOnboarding(useCase=$useCase)"
    }

    fun actionToInfo(): NavDirections = ActionOnlyNavDirections(ViewIds.action_to_info)

    fun actionToWinningTable(): NavDirections = ActionOnlyNavDirections(ViewIds.action_to_winning_table)
  }

  val factory = ActionFactory()
}
