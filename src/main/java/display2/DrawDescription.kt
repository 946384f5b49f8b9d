/*
 * Wraps a DrawSelection in a Description that formats its drawNumber into the drawNumber string
 * resource.
 */
package display2

import android.content.Context
import app.betting.selection.DrawSelection
import app.results.di.StringRes

interface DrawDescription : Description {

    companion object Factory {
        fun create(draw: DrawSelection): DrawDescription {
            return object : DrawDescription {
                override fun describe(context: Context): CharSequence {
                    // drawNumber is read inside describe, not at creation, so the text uses the
                    // selection's value at the time it is shown.
                    val number = draw.drawNumber
                    return context.getString(StringRes.drawNumber, number)
                }
            }
        }
    }
}
