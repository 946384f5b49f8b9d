package app.info

import android.content.Context
import cz.garrimex.loterie.R

/**
 * The app's facts that the info screen and the contact-support e-mail show: the version, the
 * operator's address and its Facebook page.
 */
class NotificationConfigProvider(
    private val context: Context,
    private val configuration: InfoConfiguration
) {
    fun getVersionName(): String = configuration.version

    fun appVersion(): String = configuration.version

    fun getAddress(): String = context.getString(R.string.info_address)

    fun getFacebookUrl(): String = context.getString(R.string.info_facebook_url)
}
