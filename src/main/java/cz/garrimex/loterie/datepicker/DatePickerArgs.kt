package cz.garrimex.loterie.datepicker

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the date picker dialog: the [payload] (required) gives the selectable
 * range and the date shown first.
 */
data class DatePickerArgs(val payload: DatePickerPayload) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DatePickerArgs {
            bundle.classLoader = DatePickerArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val payload = bundle.getParcelable<DatePickerPayload>("payload")
                ?: throw IllegalArgumentException("Required argument \"payload\" is missing or null")
            return DatePickerArgs(payload)
        }
    }
}
