/*
 * Styles a Button from a TalsaVoState. NORMAL and PLACED show the caller's text with the default
 * colours. CONFIRM and PLACING replace it with the confirm label and the confirm colours.
 */
package binding

import android.widget.Button
import androidx.core.content.ContextCompat
import app.binding3.setLinkText
import app.navigation3.StringIds
import app.res2.ColorIds
import garmedor.TalsaVoState

class ButtonStyler(
    private val state: TalsaVoState,
    private val buttonText: String
) {
    fun bind(button: Button) {
        val ctx = button.context
        // The when has no else branch, so it must list every TalsaVoState. The Triple destructures
        // into text, then background colour resource, then text colour resource.
        val (text, backgroundRes, textColorRes) = when (state) {
            TalsaVoState.NORMAL,
            TalsaVoState.PLACED -> Triple(
                buttonText,
                ColorIds.defaultButtonBackground,
                ColorIds.defaultButtonTextColor
            )
            TalsaVoState.CONFIRM,
            TalsaVoState.PLACING -> Triple(
                ctx.getString(StringIds.confirmButtonLabel),
                ColorIds.confirmButtonBackground,
                ColorIds.confirmButtonTextColor
            )
        }
        // Set the button text
        button.setLinkText(text)
        // Tint the button's background
        button.backgroundTintList = ContextCompat.getColorStateList(ctx, backgroundRes)
        // Set the text color
        button.setTextColor(ContextCompat.getColor(ctx, textColorRes))
    }
}
