/*
 * Creates a Preferences DataStore stored in a file, with no corruption handler and no migrations.
 * Its I/O runs on the caller's scope, and the path is asked for only when DataStore needs the
 * file.
 */
package app.powerauth

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import okio.Path.Companion.toPath

fun createDataStore(coroutineScope: CoroutineScope, producePath: () -> String): DataStore<Preferences> {
    return PreferenceDataStoreFactory.createWithPath(
        corruptionHandler = null,
        migrations = listOf(),
        scope = coroutineScope,
        produceFile = { producePath().toPath() }
    )
}
