/*
 * Holds a number picker's bounds, its current value and the formatter type used to display it.
 */
package app.zodiac

import app.model.stake.SelectionFormatterType

data class NumberPickerData(
    val minValue: Int,
    val maxValue: Int,
    val currentValue: Int,
    val formatterType: SelectionFormatterType
)
