// Stand-in for the NumberPickerView widget library, which the registry does not serve: the
// framework's NumberPicker does the picking; only the members the app calls are added.
package cn.carbswang.android.numberpickerview.library

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.EditText
import android.widget.NumberPicker

class NumberPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NumberPicker(context, attrs) {

    /** Shows [values] as the labels of minValue, minValue + 1, ...; as in the library, the range ends at the labels' last index. */
    fun refreshByNewDisplayedValues(values: Array<String>) {
        displayedValues = null
        maxValue = values.size - 1
        displayedValues = values
    }

    /** The typeface of the shown value (the framework picker shows it in its input field). */
    fun setContentTextTypeface(typeface: Typeface) {
        for (index in 0 until childCount) {
            (getChildAt(index) as? EditText)?.typeface = typeface
        }
    }

    /** Told when the picker starts and stops scrolling (0: at rest), as the framework picker tells it. */
    fun interface OnScrollListener {
        fun onScrollStateChange(view: NumberPickerView, scrollState: Int)
    }

    fun setOnScrollListener(listener: OnScrollListener) =
        setOnScrollListener(NumberPicker.OnScrollListener { _, state -> listener.onScrollStateChange(this, state) })
}
