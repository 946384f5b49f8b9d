/*
 * Edits a Preferences DataStore in one transaction: updateData hands a mutable copy to the
 * caller's block and stores what it leaves.
 */
package app.defaults

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun DataStore<Preferences>.collectLatestInto(
    block: (MutablePreferences) -> Unit
) {
    // The given preferences are read-only, so the block works on a mutable copy that becomes the
    // new stored value.
    updateData { preferences ->
        preferences.toMutablePreferences().apply { block(this) }
    }
}

/** The same edit, with the preferences as the block's receiver. */
suspend fun DataStore<Preferences>.update(block: MutablePreferences.() -> Unit) = collectLatestInto(block)
