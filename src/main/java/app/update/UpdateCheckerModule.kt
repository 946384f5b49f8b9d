/*
 * Supplies PlayStoreUpdateComposer, built from the context, as the UpdateChecker.
 */
package app.update

import android.content.Context

object UpdateCheckerModule {
    fun provideUpdateChecker(context: Context): UpdateChecker {
        return PlayStoreUpdateComposer(context)
    }
}
