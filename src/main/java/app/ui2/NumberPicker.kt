/*
 * Binds NumberPickerData to a NumberPickerView, showing lowercase formatter labels and passing
 * each new value to the callback.
 */
package app.ui2

import app.labels.FormatterFactory
import app.zodiac.NumberPickerData
import cn.carbswang.android.numberpickerview.library.NumberPickerView

fun NumberPickerView.bindNumberPicker(numberPicker: NumberPickerData, onValueChangeCallback: (newValue: Int) -> Unit) {
	minValue = numberPicker.minValue
	val labelProvider = FormatterFactory.formatterForType(numberPicker.formatterType)

	// The labels run from minValue to minValue + maxValue inclusive; for example, min 1 and max 5
	// give six labels, for 1 through 6.
	refreshByNewDisplayedValues(((numberPicker.minValue)..(numberPicker.minValue + numberPicker.maxValue))
		.map {
			labelProvider.getLabel(it, context).toString().lowercase()
		}.toTypedArray())

	value = numberPicker.currentValue

	setOnValueChangedListener { picker, _, newVal ->
		onValueChangeCallback(newVal)
	}
}
