/*
 * Wraps an Index built from the given clock, backing, dispatcher and expiry in the Store
 * interface, and passes every key through normalizeKey before it reaches the index. open gives an
 * ItemHandle over an Index.Record, and openCursor gives a CursorHandle over an Index.Handle. Both
 * adapters read slot 0 as header and slot 1 as data, and each can open the other kind for the same
 * entry. Callers own what they open: they finish an item with close2, which calls complete on its
 * record, and a cursor with close.
 */
package cache

import ys.T_2
import ys.h_2
import ys.l_2
import zr.L_2

class DataStore(
    val expiryMillis: Long,
    val backing: T_2,
    override val clock: l_2,
    dispatcher: L_2,
) : Store {

    private val cache = Index(clock, backing, dispatcher, expiryMillis, 1, 2)

    /**
     * Both open and openCursor send keys through this, so a raw key reaches the index in the same
     * form from either entry point; changing it changes which stored entries existing keys find.
     */
    private fun normalizeKey(key: String): String =
        h_2.v.d(key).I().r()

    // Returns null when the cache hands out no record for the key.
    override fun open(key: String): Store.Item? {
        // Normalize the key for consistent cache lookups
        val normalizedKey = normalizeKey(key)
        val record = cache.openRecord(normalizedKey)

        return record?.let { ItemHandle(it) }
    }

    /**
     * Works like open but asks the index for a handle, and returns null when the index gives none.
     */
    override fun openCursor(key: String): Store.Cursor2? {
        // Normalize the key for consistent cache lookups
        val normalizedKey = normalizeKey(key)
        return cache.openHandle(normalizedKey)?.let { CursorHandle(it) }
    }

    // ── Item implementation ───────────────────────────────────────────────────

    private class ItemHandle(private val delegate: Index.Record) : Store.Item {
        override val header: T_2 get() = delegate.valueAt(0)
        override val data: T_2 get() = delegate.valueAt(1)
        override fun close2() = delegate.complete()
        /**
         * Each read calls openHandle again and wraps the result; nothing is cached, so every read
         * gives a cursor the caller must close.
         */
        override val cursor: Store.Cursor2? get() = delegate.openHandle()?.let { CursorHandle(it) }
    }

    // ── Cursor implementation ─────────────────────────────────────────────────

    private class CursorHandle(private val delegate: Index.Handle) : Store.Cursor2 {
        override val header: T_2 get() = delegate.valueAt(0)
        override val data: T_2 get() = delegate.valueAt(1)
        /**
         * Each read calls openRecord again and wraps the result, with no caching.
         */
        override val item: Store.Item? get() = delegate.openRecord()?.let { ItemHandle(it) }
        override fun close() = delegate.close()
    }

    companion object
}
