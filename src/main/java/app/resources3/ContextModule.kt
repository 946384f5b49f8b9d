/*
 * Supplies a new HowToPreferences, built from the given application context, on each call.
 */
package app.resources3

import android.content.Context
import howto.prefs.HowToPreferences

internal object ContextModule {
    fun provideAppClient(applicationContext: Context): HowToPreferences {
        return HowToPreferences(applicationContext)
    }
}
