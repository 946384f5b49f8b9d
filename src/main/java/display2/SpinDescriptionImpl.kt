/*
 * Selects the colorSlot3 plural form by the value's number and passes that number again as the
 * format argument. It then converts the text with fromHtmlText into the Spanned that describe
 * returns.
 */
package display2

import android.content.Context
import android.text.Spanned
import app.betting.selection.NumberValue
import app.defaults.fromHtmlText
import app.results.di.ColorRes

internal class SpinDescriptionImpl(
    private val value: NumberValue,
) : SpinDescription {

    override fun describe(context: Context): Spanned {
        return context.resources.getQuantityString(
            ColorRes.colorSlot3,
            value.number,
            value.number,
        ).fromHtmlText()
    }
}
