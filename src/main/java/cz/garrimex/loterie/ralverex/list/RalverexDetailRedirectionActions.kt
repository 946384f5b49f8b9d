/*
 * Builds the navigation direction that carries an id to the detail-redirection destination, with
 * the id stored under the "id" argument key. Two such directions are equal whenever their ids are
 * equal.
 */
package cz.garrimex.loterie.ralverex.list

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ralverex.IdResources

abstract class RalverexDetailRedirectionActions {
	companion object {
		fun actionToRalverexDetailRedirection(id: String): NavDirections = ActionToRalverexDetailRedirection(id)
	}
	
	private class ActionToRalverexDetailRedirection(
		private val id: String,
	) : NavDirections {
		override val actionId: Int = IdResources.actionToRalverexDetailRedirection
		
		override val arguments: Bundle
			get() {
				val result = Bundle()
				// The key must match the argument name the destination reads. The bundle is
				// rebuilt on every access.
				result.putString("id", this.id)
				return result
			}
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionToRalverexDetailRedirection) return false
			if (this.id != other.id) return false
			return true
		}
		
		override fun hashCode(): Int {
			var result = id.hashCode()
			return result
		}
		
		override fun toString(): String = "ActionToRalverexDetailRedirection(id=$id)"
	}
}
