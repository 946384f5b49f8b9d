/*
 * Supplies the three navigation directions that the redirection screen chooses between. The
 * age-limit and detail directions both carry an id under the "id" key, and the default direction
 * carries no arguments. The two id-carrying directions are private classes reached only through
 * the companion factories. Each compares equal only within its own class, so an age-limit
 * direction and a detail direction with the same id are never equal.
 */
package cz.garrimex.loterie.ralverex.redirection

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ralverex.IdResources

abstract class RalverexRedirectionActions {
	companion object {
		fun actionToAgeLimit(id: String): NavDirections = ActionToAgeLimit(id)
		
		fun actionToRalverexDetail(id: String): NavDirections = ActionToRalverexDetail(id)
		
		/**
		 * ActionOnlyNavDirections is enough here because this action has only an action id and an
		 * empty bundle, so no custom class is needed.
		 */
		fun actionToDefault(): NavDirections = ActionOnlyNavDirections(IdResources.actionToDefault)
	}
	
	private class ActionToAgeLimit(
		private val id: String,
	) : NavDirections {
		override val actionId: Int = IdResources.actionToAgeLimit
		
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("id", this.id)
				return result
			}
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionToAgeLimit) return false
			if (this.id != other.id) return false
			return true
		}
		
		override fun hashCode(): Int {
			var result = id.hashCode()
			return result
		}
		
		override fun toString(): String = "ActionToAgeLimit(id=$id)"
	}
	
	private class ActionToRalverexDetail(
		private val id: String,
	) : NavDirections {
		override val actionId: Int = IdResources.actionToRalverexDetail
		
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("id", this.id)
				return result
			}
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionToRalverexDetail) return false
			if (this.id != other.id) return false
			return true
		}
		
		override fun hashCode(): Int {
			var result = id.hashCode()
			return result
		}
		
		override fun toString(): String = "ActionToRalverexDetail(id=$id)"
	}
}
