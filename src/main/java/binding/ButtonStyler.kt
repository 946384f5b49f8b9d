package binding

import android.widget.Button
import app.binding3.TextViewBindings
import app.compat.ContextResources
import app.navigation3.StringIds
import app.res2.ColorIds
import garmedor.TalsaVoState

class ButtonStyler(
    private val state: TalsaVoState,
    private val buttonText: String
) {
    fun bind(button: Button) {
        val ctx = button.context
        // There is no else branch, so every new state must be given a text and colours here.
        val (text, backgroundRes, textColorRes) = when (state) {
            TalsaVoState.NORMAL,
            TalsaVoState.PLACED -> Triple(
                buttonText,
                ColorIds.defaultButtonBackground,
                ColorIds.defaultButtonTextColor
            )
            // These states ignore buttonText and show the confirm label, so the confirm look stays
            // while the bet is being placed.
            TalsaVoState.CONFIRM,
            TalsaVoState.PLACING -> Triple(
                ctx.getString(StringIds.confirmButtonLabel),
                ColorIds.confirmButtonBackground,
                ColorIds.confirmButtonTextColor
            )
        }
        // Set the button text
        TextViewBindings.setLinkText(button, text)
        // Tint the button's background
        button.backgroundTintList = ContextResources.colorStateList(ctx, backgroundRes)
        // Set the text color
        button.setTextColor(ContextResources.color(ctx, textColorRes))
    }
}
