/*
 * One price filter option with its value, display text and selection flag.
 */
package app.home

data class FilterItem(
    val price: Int,
    val priceText: String,
    val isSelected: Boolean
    )
