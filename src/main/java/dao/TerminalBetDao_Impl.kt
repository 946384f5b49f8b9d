package dao

import androidx.room.RoomDatabase

/** TerminalBetDao over TerminalBetDb's tables, in the form of Room's generated DAOs. */
class TerminalBetDao_Impl(private val __db: RoomDatabase) : TerminalBetDao() {

    companion object {
        /** No converter is handed in from outside. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
