/*
 * Board item holding a required lower bound and an optional upper bound.
 */
package app.model.title

data class RangedTitle(
    val min: Int,
    val max: Int?,
) : BoardItemDefaults()
