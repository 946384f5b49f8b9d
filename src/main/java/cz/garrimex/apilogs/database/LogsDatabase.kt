/*
 * Room database base that hands out the DAOs for logs, crash logs and settings.
 */
package cz.garrimex.apilogs.database

import androidx.room.RoomDatabase
import logs.LogDao
import storage.CrashLogDao
import storage.SettingsDao

abstract class LogsDatabase: RoomDatabase() {

    abstract fun getLogDao(): LogDao

    abstract fun getCrashLogDao(): CrashLogDao

    abstract fun getSettingsDao(): SettingsDao
}
