/*
 * Builds the navigation directions used to leave the bet form. Each companion function returns
 * either an action with no arguments or a private data class that holds a single argument. Each
 * read of arguments builds a new Bundle that stores the value under a fixed key, and the
 * destination has to read the value back with that same key. The constructor is private, so
 * callers only ever use the companion functions.
 */
package app.astro2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation3.R
import cz.garrimex.loterie.selbelor.flow.betresult.BetResultArgument
import cz.garrimex.loterie.selbelor.stastnedatum.StakeAndDuration
import java.io.Serializable

public class BetFormDirections private constructor() {
  private data class ActionToBetResult(
    public val betResult: BetResultArgument
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_bet_result

    /**
     * The cast runs only after isAssignableFrom has confirmed at runtime that the type implements
     * that interface, which is why the never-succeeds warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. A type that implements neither throws each time arguments is read, not when
        // the direction is created.
        if (Parcelable::class.java.isAssignableFrom(BetResultArgument::class.java)) {
          result.putParcelable("betResult", this.betResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BetResultArgument::class.java)) {
          result.putSerializable("betResult", this.betResult as Serializable)
        } else throw UnsupportedOperationException(BetResultArgument::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        return result
      }
  }

  private data class ActionToDrataTixDialog(
    public val skin: String
  ) : NavDirections {
    /**
     * This action id is paired with the key "skin". A plain string needs no type check, and the
     * property cannot be null.
     */
    public override val actionId: Int = R.id.action_to_bet_confirmation_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("skin", this.skin)
        return result
      }
  }

  private data class ActionToBottomSheet(
    public val stakeAndDuration: StakeAndDuration
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_bottom_sheet

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same Parcelable-first rule applies here as for betResult, this time under the key
        // "stakeAndDuration".
        if (Parcelable::class.java.isAssignableFrom(StakeAndDuration::class.java)) {
          result.putParcelable("stakeAndDuration", this.stakeAndDuration as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StakeAndDuration::class.java)) {
          result.putSerializable("stakeAndDuration", this.stakeAndDuration as Serializable)
        } else throw UnsupportedOperationException(StakeAndDuration::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections supplies an empty Bundle, so the home destination gets no arguments
     * from this action.
     */
    public fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_to_home)

    public fun actionToBottomSheet(stakeAndDuration: StakeAndDuration): NavDirections =
        ActionToBottomSheet(stakeAndDuration)

    public fun actionToBetResult(betResult: BetResultArgument): NavDirections =
        ActionToBetResult(betResult)

    public fun actionToDrataTixDialog(skin: String): NavDirections =
        ActionToDrataTixDialog(skin)
  }
}
