package geolocation

import android.content.Context

/**
 * What the location check tells a player whose location permission is off: where to allow it.
 */
class LocationConfiguration(private val context: Context) {
    fun settingsAction(): String = context.getString(R.string.txt_location_check_settings)
}
