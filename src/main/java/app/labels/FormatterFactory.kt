/*
 * Chooses the LabelProvider that renders grid cell labels from a selection formatter type, falling
 * back to plain numbers for any unmatched type.
 */
package app.labels

import app.model.stake.MultiplierFormatterType
import app.model.stake.NamedType
import app.model.stake.HalfType
import app.model.stake.NumberRange
import app.model.stake.SelectionFormatterType
import app.model.stake.SelectionGridItem
import app.model.stake.StakeFormatterType
import app.model.stake.SubGameType

object FormatterFactory {

    /**
     * The is-checks run in order and the first match wins. SubGameType passes the item's own
     * sub-game so that the R6 options get game-specific names.
     */
    fun formatterFor(selectionGridItem: SelectionGridItem): LabelProvider {
        return when (val formatter = selectionGridItem.formatterType) {
            is StakeFormatterType -> SuperscriptFormatter()
            is NumberRange -> ZeroPadFormatter()
            is MultiplierFormatterType -> PriceFormatter(formatter.basePrice)
            is NamedType -> NamedFormatter()
            is HalfType -> HalfFormatter()
            is SubGameType -> R6SubGameFormatter(selectionGridItem.subGame)
            else -> PlainFormatter()
        }
    }

    /**
     * Select a formatter for the given formatter type
     *
     * @param formatterType formatter type
     * @return an instance of the selected formatter
     */
    fun formatterForType(formatterType: SelectionFormatterType): LabelProvider {
        // Covers fewer types than formatterFor: named, half and sub-game types fall through to the
        // plain formatter here.
        return when (formatterType) {
            is StakeFormatterType -> SuperscriptFormatter()
            is NumberRange -> ZeroPadFormatter()
            is MultiplierFormatterType -> PriceFormatter(formatterType.basePrice)
            else -> PlainFormatter()
        }
    }
}
