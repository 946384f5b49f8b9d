/*
 * Switches a text input layout between error and normal looks: in error it tints the start icon
 * with the accent color and shows the message, otherwise it passes null to clear both.
 */
@file:JvmName("TextInputLayoutKt")

package ui.text

import android.content.res.ColorStateList
import com.google.android.material.textfield.TextInputLayout
import app.text.ColorUtils
import app.ids.Colors

fun TextInputLayout.applyErrorState(isError: Boolean, errorMessageRes: String) {
    val colorErrorRes = Colors.accent
    val colorErrorState = ColorUtils.getColor(context, colorErrorRes).let(ColorStateList::valueOf)
    setStartIconTintList(if (isError) colorErrorState else null)
    error = if (isError) errorMessageRes else null
}
