/*
 * Styles a card row by its position in a group. setCardBackground picks one of four drawables.
 * setCardPadding changes only the bottom padding, using a separate dimension for the BOTTOM row.
 * The background when lists every CardItemAppearance value, so a new value must be added there.
 */
@file:JvmName("CardAppearanceViews")

package ui.cardappearance

import android.view.View
import app.res2.DimenIds
import app.resources3.DrawableIds
import filter.CardItemAppearance
import androidx.core.content.ContextCompat

fun View.setCardBackground(cardItemAppearance: CardItemAppearance) {
    background = ContextCompat.getDrawable(
        context,
        when (cardItemAppearance) {
            CardItemAppearance.SINGLE -> DrawableIds.cardBackgroundSingle
            CardItemAppearance.TOP -> DrawableIds.cardBackgroundTop
            CardItemAppearance.MIDDLE -> DrawableIds.cardBackgroundMiddle
            CardItemAppearance.BOTTOM -> DrawableIds.cardBackgroundBottom
        },
    )
}

fun View.setCardPadding(cardItemAppearance: CardItemAppearance) {
    // getDimension returns pixels as a float, and toInt drops the fraction.
    val padding = context.resources.getDimension(
        when (cardItemAppearance) {
            CardItemAppearance.BOTTOM -> DimenIds.cardBottomPaddingLast
            else -> DimenIds.cardBottomPadding
        },
    ).toInt()

    // Left, top and right padding are passed back unchanged, so only the bottom padding changes.
    setPadding(
        paddingLeft,
        paddingTop,
        paddingRight,
        padding,
    )
}
