/*
 * Tints a button's icon with the colour tied to a lottery tag; any button that is not a
 * MaterialButton is left unchanged.
 */
package app.view

import android.content.res.ColorStateList
import android.widget.Button
import app.theme3.tagColor
import com.google.android.material.button.MaterialButton
import cz.garrimex.loterie.lottery.LotteryTag

fun Button.setLotteryIconTint(lotteryTag: LotteryTag) {
    if (this is MaterialButton) {
        // valueOf gives one colour to every state, so the tint stays the same in pressed or
        // disabled states.
        iconTint = ColorStateList.valueOf(lotteryTag.tagColor(context))
    }
}
