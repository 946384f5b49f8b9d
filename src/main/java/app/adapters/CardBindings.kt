/*
 * Chooses one of four card background drawables from the Appearance position (single, top, middle,
 * bottom) and sets it on a MaterialCardView.
 */
package app.adapters

import app.board.items.Appearance
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat

fun MaterialCardView.setCardBackground(cardItemAppearance: Appearance) {
  val background = when (cardItemAppearance) {
    Appearance.SINGLE -> app.resources.DrawableIds.cardSingle
    Appearance.TOP -> app.resources.DrawableIds.cardTop
    Appearance.MIDDLE -> app.resources.DrawableIds.cardMiddle
    Appearance.BOTTOM -> app.resources.DrawableIds.cardBottom
  }
  // The drawable is resolved through the view's own context, so that context's theme applies.
  val backgroundDrawable = ContextCompat.getDrawable(context, background)
  setBackground(backgroundDrawable)
}
