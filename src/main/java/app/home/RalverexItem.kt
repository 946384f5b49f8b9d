/*
 * One listed entry with its prices, favourite state, image and flags for showing the favourite
 * button and position.
 */
package app.home

data class RalverexItem(
    val position: Int,
    val id: String,
    val name: String,
    val codeName: String?,
    val subtitle: String,
    val price: String,
    val maxPrize: String,
    val isFavourite: Boolean,
    val imageUrl: String?,
    val isFavouriteButtonShown: Boolean,
    val isPositionShown: Boolean,
)
