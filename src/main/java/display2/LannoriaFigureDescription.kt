/*
 * Describes a FigureValue by turning its figure into a label with toLabel and lowercasing the
 * result.
 */
package display2

import android.content.Context
import app.betting.selection.FigureValue
import app.theme3.toLabel

interface LannoriaFigureDescription : Description {

    companion object Factory {

        fun create(lannoriaFigure: FigureValue): LannoriaFigureDescription {
            return object : LannoriaFigureDescription {

                override fun describe(context: Context): CharSequence {
                    // lowercase() with no argument uses the invariant locale, not the device
                    // locale, so locale-specific casing rules are not applied to the label.
                    return lannoriaFigure
                        .figure
                        .toLabel(context)
                        .lowercase()
                }
            }
        }
    }
}
