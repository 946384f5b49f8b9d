/*
 * Builds navigation directions for the action R.id.actionToRalverexDetailRedirection. The
 * companion factory wraps an id string in a private NavDirections implementation that callers see
 * only through the interface.
 */
package cz.garrimex.loterie.ralverex.search

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.garrimex.loterie.R

abstract class SearchActions {

    companion object SearchActionFactory {

        fun ralverexDetailAction(id : String): NavDirections = RalverexDetailRedirection(id)

    }

    private class RalverexDetailRedirection(private val ralverexId : String) : NavDirections {

        override val actionId: Int = R.id.actionToRalverexDetailRedirection

        /**
         * A new Bundle is built on each read, carrying the id under the key "id".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.ralverexId)

                return result
            }

        /**
         * Equality and hashCode use only the id, so two directions for the same id compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RalverexDetailRedirection) return false

            if (ralverexId != other.ralverexId) return false
            return true
        }

        override fun hashCode(): Int {
            return ralverexId.hashCode()
        }

        override fun toString(): String {
            return "ActionToRalverexDetailRedirection(id=$ralverexId)"
        }
    }

}
