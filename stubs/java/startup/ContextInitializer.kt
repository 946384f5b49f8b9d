// Stand-in for the outside start-up SDK's ContextInitializer (not served by any registry): it only keeps
// the application context that App hands it at start.
package startup

import android.content.Context

object ContextInitializer {
    @Volatile
    var context: Context? = null
        private set

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
