/*
 * Binds number picker views. Value changes are forwarded to an optional listener, and the content
 * font is loaded from an asset chosen by the zodiac widget type.
 */
@file:JvmName("NumberPickerViewKt")

package ui.format

import android.graphics.Typeface
import app.ui2.bindNumberPicker
import app.ui2.getFontPath
import app.zodiac.NumberPickerData
import app.zodiac.ZodiacWidgetType
import cn.carbswang.android.numberpickerview.library.NumberPickerView

fun NumberPickerView.bindValueListener(
    data: NumberPickerData?,
    listener: NumberPickerValueListener?
) {
    // Null data, or a null type below, returns early and leaves the picker as it was.
    if (data == null) {
        return
    }
    bindNumberPicker(data) {
        listener?.onValueChange(it)
    }
}

fun NumberPickerView.setPickerFont(type: ZodiacWidgetType?) {
    if (type == null) {
        return
    }
    val typeface = Typeface.createFromAsset(context.assets, type.getFontPath())
    setContentTextTypeface(typeface)
}
