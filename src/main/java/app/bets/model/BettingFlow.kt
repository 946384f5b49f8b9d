/*
 * Maps each product page to analytics strings: the three tile pages collapse to one shared key and
 * a "tiles" group, and their tile number is reported separately.
 */
package app.bets.model

import app.bets.model.ProductPage.*

fun ProductPage.analyticsKey() =
    when (this) {
        MAIN_MY_BETS,
        MAIN_PRODUCT_PAGE,
        MAIN_CATEGORY_PAGE,
        MAIN_MY_NUMBERS_DETAIL,
        MAIN_PRODUCT_PAGE_BANNER,
        MAIN_PRODUCT_PAGE_LOW,
        MAIN_PRODUCT_PAGE_HIGH,
        PHOTO_HELPER,
        LAZY_BRAIN,
        QUICK_TIPS -> this.rawValue

        // All three tiles report the same key, so tileNumber is what tells them apart.
        TILE_1, TILE_2, TILE_3 -> "quickTips"
    }

fun ProductPage.tilesGroup(): String? =
    when (this) {
        MAIN_MY_BETS,
        MAIN_PRODUCT_PAGE,
        MAIN_CATEGORY_PAGE,
        MAIN_MY_NUMBERS_DETAIL,
        MAIN_PRODUCT_PAGE_BANNER,
        MAIN_PRODUCT_PAGE_LOW,
        MAIN_PRODUCT_PAGE_HIGH,
        PHOTO_HELPER,
        LAZY_BRAIN,
        QUICK_TIPS ->
            null

        TILE_1, TILE_2, TILE_3 -> "tiles"
    }

/**
 * Unlike the two functions above, this uses else, so a newly added page yields null here without a
 * compile error.
 */
fun ProductPage.tileNumber(): String? =
    when(this){
        TILE_1 -> "1"
        TILE_2 -> "2"
        TILE_3 -> "3"
        else -> null
    }
