/*
 * Defines the single describe operation that every result display uses, plus the factory that
 * picks an implementation for a ResultValue. create checks for null first, then isEmpty, then the
 * concrete type, and hands each known subtype to its own family's factory. Callers get a
 * Description back and never do the type switch themselves.
 */
package display2

import android.content.Context
import app.betting.selection.AmountValue
import app.betting.selection.BoldResultValue
import app.betting.selection.SportkaCount
import app.betting.selection.DrawSelection
import app.betting.selection.FigureValue
import app.betting.selection.MatchingNumber
import app.betting.selection.NumberValue
import app.betting.selection.ResultValue
import app.betting.selection.SportkaStaticValue
import app.betting.selection.LannoriaSums
import app.betting.selection.LannoriaTextValue
import app.results.di.StringRes

/**
 * Provides display description of a [ResultValue].
 */
interface Description {

    /**
     * Returns a [CharSequence] describing single value of result.
     * @param context - to give description from resources
     */
    fun describe(context: Context): CharSequence

    companion object Factory {

        fun create(result: ResultValue?): Description {
            return when {
                // A missing result shows nothing at all, unlike an empty one, which shows the
                // emptyValue text.
                result == null -> object : Description {
                    override fun describe(context: Context): CharSequence {
                        return ""
                    }
                }

                // isEmpty is tested before any type check, so an empty value of any subtype shows
                // the emptyValue text instead of its type-specific form.
                result.isEmpty() -> object : Description {
                    override fun describe(context: Context): CharSequence {
                        return context.getString(StringRes.emptyValue)
                    }
                }

                // The is-checks run top to bottom and the first match wins, so a value that is
                // several of these types is described by the earliest one listed.
                result is SportkaStaticValue -> BonusDescription.Factory.create(result)
                result is DrawSelection -> DrawDescription.Factory.create(result)
                result is BoldResultValue -> OrderDescription.Factory.create(result)
                result is SportkaCount -> CountDescription.Factory.create(result)
                result is AmountValue -> AmountDescription.Factory.create(result)
                result is MatchingNumber -> MatchingNumberDescription.Factory.create(result)
                result is LannoriaSums -> SumsDescription.Factory.create(result)
                result is FigureValue -> LannoriaFigureDescription.Factory.create(result)
                // The text value is returned unchanged, with no resource lookup or formatting.
                result is LannoriaTextValue -> object : Description {
                    override fun describe(context: Context): CharSequence {
                        return result.value
                    }
                }

                // A ResultValue of any type not listed here makes create throw
                // NoWhenBranchMatchedException instead of returning a fallback.
                result is NumberValue -> SpinDescription.Factory.create(result)
                else -> throw NoWhenBranchMatchedException()
            }
        }

    }
}
