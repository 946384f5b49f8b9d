package app.favourites

import android.content.Context

/**
 * Konfigurace klienta pro navázání spojení s API.
 */
class ApiConfiguration(val applicationContext: Context, val baseUrl: String)
