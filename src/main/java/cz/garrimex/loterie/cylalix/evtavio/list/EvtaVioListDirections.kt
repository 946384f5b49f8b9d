/*
 * Builds the navigation actions that leave the list screen: one to the root with no arguments, one
 * to the syndicate detail carrying a string id, and one to the lottery filter carrying a
 * FilterTicketsPayload. The outer class cannot be instantiated and its action classes are private,
 * so callers get them only through Factory and see plain NavDirections. Each action builds a new
 * Bundle every time arguments is read and stores its value under the argument's name.
 */
package cz.garrimex.loterie.cylalix.evtavio.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import cz.garrimex.loterie.cylalix.R
import java.io.Serializable

class EvtaVioListDirections private constructor() {
  private data class ToObreVexAction(
    val id: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_syndicate_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }

    override fun toString(): String = "ActionToObreVex(id=$id)"
  }

  private data class ToLotteryFilterAction(
    val filterPayload: FilterTicketsPayload
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_lottery_filter

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs when arguments is read, not when the action is created. A
        // FilterTicketsPayload that implements neither interface fails only at navigation, with
        // UnsupportedOperationException, and one that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FilterTicketsPayload::class.java)) {
          result.putParcelable("filterPayload", this.filterPayload as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterTicketsPayload::class.java)) {
          result.putSerializable("filterPayload", this.filterPayload as Serializable)
        } else {
          throw UnsupportedOperationException(FilterTicketsPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String = "ActionToLotteryFilter(filterPayload=$filterPayload)"
  }

  public companion object Factory {
    public fun toRoot(): NavDirections = ActionOnlyNavDirections(R.id.action_to_root)

    public fun toLotteryFilter(filterPayload: FilterTicketsPayload): NavDirections =
        ToLotteryFilterAction(filterPayload)

    public fun toObreVex(id: String): NavDirections = ToObreVexAction(id)
  }
}
