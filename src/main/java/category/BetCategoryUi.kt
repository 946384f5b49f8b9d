/*
 * Maps a game category to the resources its header shows: a drawable for the title and a string
 * for the description.
 */
package category

import app.ralverex.DrawableResources
import app.ralverex.StringResources
import app.home.GameCategory

class BetCategoryUi(
        private val type: GameCategory
) {

    /**
     * The title is a drawable, not a string, and the when is exhaustive, so a new category will
     * not compile until it is mapped.
     */
    fun getTitleRes(): Int = when (type) {
        GameCategory.MOST_PLAYED -> DrawableResources.category_title_most_played
        GameCategory.ALL         -> DrawableResources.category_title_all
        GameCategory.FAVOURITES  -> DrawableResources.category_title_favourites
        GameCategory.NEW         -> DrawableResources.category_title_new
    }

    fun getDescriptionRes(): Int = when (type) {
        GameCategory.MOST_PLAYED -> StringResources.category_description_most_played
        GameCategory.ALL         -> StringResources.category_description_all
        GameCategory.FAVOURITES  -> StringResources.category_description_favorites
        GameCategory.NEW         -> StringResources.category_description_new
    }

}
