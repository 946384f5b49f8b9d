/*
 * Builds the navigation action from the branch map to a branch detail, carrying the branch id as a
 * long argument under the key "id".
 */
package cz.garrimex.loterie.branches.map

import android.os.Bundle
import app.branches.ViewIds
import androidx.navigation.NavDirections

/**
 * Two actions are equal, and hash the same, exactly when their ids match. The action id is fixed
 * for every instance.
 */
private class ActionToDetail(
    private val id: Long,
) : NavDirections {
    override val actionId: Int = ViewIds.primaryButtonId
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("id", this.id)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToDetail) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "ActionToDetail(id=$id)"
}

/**
 * The private constructor leaves the companion factory as the only way to get an action.
 */
abstract class BranchesMapDirections private constructor() {
    companion object {
        fun actionToDetail(id: Long): NavDirections = ActionToDetail(id)
    }
}
