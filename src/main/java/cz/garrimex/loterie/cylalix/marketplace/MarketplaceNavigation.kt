/*
 * Builds `NavDirections` for the three destinations the marketplace can open. The action classes
 * are private, so the companion factories are the only way to get them. Each direction pairs a
 * fixed action id with a `Bundle` holding its one value under a fixed key: `"rules"`, `"flow"` or
 * `"id"`. Equality and hash codes depend only on that value. This makes two directions built from
 * equal values interchangeable.
 */
package cz.garrimex.loterie.cylalix.marketplace

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.loterie.cylalix.model.DataSetRules
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import java.io.Serializable
import cylalix.R

/**
 * Abstract with no members outside the companion, so it is never instantiated.
 */
abstract class MarketplaceNavigation {

    companion object {
        fun toFilterDialog(rules: DataSetRules): NavDirections {
            return ActionToFilterDialog(rules)
        }

        fun toFlow(flow: CylalixFlow): NavDirections {
            return ActionToFlow(flow)
        }

        fun toObreVex(id: String): NavDirections {
            return ActionToObreVex(id)
        }
    }

    private class ActionToFilterDialog(private val rules: DataSetRules) : NavDirections {
        override val actionId: Int
            get() = R.id.actionToFilterDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class, not the instance. `Parcelable` is tested
                // first, so a type implementing both is stored as `Parcelable`. If it implements
                // neither, the exception is thrown each time `arguments` is read, not when the
                // direction is built.
                if (Parcelable::class.java.isAssignableFrom(DataSetRules::class.java)) {
                    result.putParcelable("rules", rules as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DataSetRules::class.java)) {
                    result.putSerializable("rules", rules as Serializable)
                } else {
                    throw UnsupportedOperationException(DataSetRules::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A fresh `Bundle` is built on every read of `arguments`.
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing `javaClass` rather than using `is` keeps `equals` symmetric with other
            // `NavDirections` types.
            if (javaClass != other?.javaClass) return false

            other as ActionToFilterDialog

            if (rules != other.rules) return false

            return true
        }

        override fun hashCode(): Int {
            // Hashes only `rules`, which keeps it consistent with `equals`.
            return rules.hashCode()
        }

        override fun toString(): String {
            return "ActionToFilterDialog(rules=$rules)"
        }
    }

    private class ActionToFlow(private val flow: CylalixFlow) : NavDirections {
        override val actionId: Int
            get() = R.id.actionToFlow

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same class-level dispatch as `ActionToFilterDialog`, applied to `CylalixFlow`
                // under the key `"flow"`.
                if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
                    result.putParcelable("flow", flow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
                    result.putSerializable("flow", flow as Serializable)
                } else {
                    throw UnsupportedOperationException(CylalixFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionToFlow

            if (flow != other.flow) return false

            return true
        }

        override fun hashCode(): Int {
            return flow.hashCode()
        }

        override fun toString(): String {
            return "ActionToFlow(flow=$flow)"
        }
    }

    private class ActionToObreVex(private val id: String) : NavDirections {
        override val actionId: Int
            get() = R.id.actionToObreVex

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A `String` fits the `Bundle` directly, so no type check is needed.
                result.putString("id", id)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionToObreVex

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            // Hashes only `id`, matching `equals`.
            return id.hashCode()
        }

        override fun toString(): String {
            return "ActionToObreVex(id=$id)"
        }
    }
}
