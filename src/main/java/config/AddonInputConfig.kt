package config

import android.content.Context
import android.text.InputType
import cz.garrimex.loterie.R

/** The add-on number's field: digits only, as many as an add-on number has. */
class AddonInputConfig(context: Context) {
    val maxLength: Int = context.resources.getInteger(R.integer.manual_control_addon_length)
    val inputType: Int = InputType.TYPE_CLASS_NUMBER
}
