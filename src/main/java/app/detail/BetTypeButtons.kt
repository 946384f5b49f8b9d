/*
 * Restyles three bet-type buttons at once. With wide set, it uses the Wide text variants and
 * places icons above the text. Otherwise it uses the short texts with icons at the start. All
 * three buttons get the same text and icon color.
 */
package app.detail

import android.content.Context
import android.content.res.ColorStateList
import android.widget.Button
import com.google.android.material.button.MaterialButton
import app.di4.BetTypeTexts

/**
 * Wrapper for bet type buttons allowing style application.
 */
class BetTypeButtons(
    private val favouriteNumberButton: Button,
    private val systemBetButton: Button,
    private val syndicateBetButton: Button,
) {
    /**
     * A fixed list lets the color and icon settings be applied to every button in one loop.
     */
    private val allButtons = listOf(favouriteNumberButton, systemBetButton, syndicateBetButton)

    fun applyStyle(context: Context, textColor: Int, wide: Boolean) {
        favouriteNumberButton.text = context.getString(if (wide) BetTypeTexts.favouriteNumberWide else BetTypeTexts.favouriteNumber)
        systemBetButton.text = context.getString(if (wide) BetTypeTexts.systemBetWide else BetTypeTexts.systemBet)
        syndicateBetButton.text = context.getString(if (wide) BetTypeTexts.syndicateBetWide else BetTypeTexts.syndicateBet)

        allButtons.forEach {
            it.setTextColor(textColor)
            (it as MaterialButton).apply {
                iconTint = ColorStateList.valueOf(textColor)
                // For example, wide = true gives ICON_GRAVITY_TEXT_TOP together with the Wide
                // strings.
                iconGravity = if (wide) MaterialButton.ICON_GRAVITY_TEXT_TOP else MaterialButton.ICON_GRAVITY_TEXT_START
            }
        }
    }
}
