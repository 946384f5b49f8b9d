/*
 * Creates a Preferences DataStore whose file path the caller supplies through producePath. It has
 * no corruption handler and no migrations, and its work runs in the given scope, which is the IO
 * dispatcher by default.
 */
package app.preferences.consent

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okio.Path.Companion.toPath

/**
 * The default scope is new on each call, so each store made without a scope gets its own.
 */
fun createDataStore(
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    producePath: () -> String
): DataStore<Preferences> = PreferenceDataStoreFactory.createWithPath(
    null,
    emptyList(),
    coroutineScope
) {
    // The produced string is taken as the store's file path.
    producePath().toPath()
}
