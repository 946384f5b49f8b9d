/*
 * Extension setters that fill a TextView from app values: a biometry description, a formatted
 * amount, a quantity label and an active or inactive color, all read through the view's context.
 */
@file:JvmName("TextViewKt")

package ui.text

import android.widget.TextView
import app.auth.biometricDescription
import app.auth2.BiometricType
import app.defaults.formatAmount
import app.ids.AppResources
import app.ids.Label
import app.text.ColorUtils
import app.ids.Colors
import java.math.BigDecimal

fun TextView.setBiometryText(biometryType: BiometricType) {
    val biometryText = biometryType.biometricDescription(context)
    text = when (biometryType) {
        // NONE shows its own string, so the computed description is not used.
        BiometricType.NONE -> context.getString(AppResources.biometryNone)
        else -> context.getString(AppResources.biometryDescription, biometryText)
    }
}

fun TextView.setAmountText(value: BigDecimal?) {
    // A null value clears the text.
    text = value?.let { it.formatAmount(context) }
}

fun TextView.setQuantityText(quantity: Int) {
    text = when {
        // Zero or negative quantities show empty text; for 3, the plural form for 3 is chosen and
        // filled with 3.
        quantity > 0 -> context.resources.getQuantityString(Label.quantityLabel, quantity, quantity)
        else -> ""
    }
}

fun TextView.setActiveTextColor(isActive: Boolean) {
    setTextColor(ColorUtils.getColor(this.context, if (isActive) Colors.accent else Colors.inactive))
}
