/*
 * Exposes the stored device token through the Cursor interface as a single row with a single
 * "device_token" column. Each read looks the token up in DeviceTokenStore again rather than
 * caching it. Only string access and null checks work; every numeric getter throws
 * UnsupportedOperationException.
 */
package device.token

import android.content.Context
import android.database.AbstractCursor

class DeviceTokenCursor(private val context: Context) : AbstractCursor() {

    override fun getColumnNames(): Array<String> {
        return arrayOf("device_token")
    }

    override fun getCount(): Int {
        return 1
    }

    override fun getDouble(column: Int): Double {
        throw UnsupportedOperationException("getDouble is not supported")
    }

    override fun getFloat(column: Int): Float {
        throw UnsupportedOperationException("getFloat is not supported")
    }

    override fun getInt(column: Int): Int {
        throw UnsupportedOperationException("getInt is not supported")
    }

    override fun getLong(column: Int): Long {
        throw UnsupportedOperationException("getLong is not supported")
    }

    override fun getShort(column: Int): Short {
        throw UnsupportedOperationException("getShort is not supported")
    }

    /**
     * Column 0 is the only index that columnNames can resolve, so any other index throws
     * ArrayIndexOutOfBoundsException at the lookup. A missing token throws NoSuchElementException
     * instead of returning null, so callers should check isNull first.
     */
    override fun getString(column: Int): String {
        val columnNames: Array<out String> = columnNames
        return if (columnNames[column] == "device_token") {
            DeviceTokenStore.getInstance(context).getToken() ?: throw NoSuchElementException("The token column is null")
        } else throw NoSuchElementException("The given $column is not in DeviceTokenCursor")
    }

    override fun isNull(column: Int): Boolean {
        val columnNames: Array<out String> = columnNames
        return if (columnNames[column] == "device_token") {
            DeviceTokenStore.getInstance(context).getToken() == null
        } else true
    }
}
