/*
 * Room database base class that exposes the terminal bet data access object.
 */
package cz.garrimex.loterie.terminalbet.db

import androidx.room.RoomDatabase
import dao.TerminalBetDao

abstract class TerminalBetDb : RoomDatabase() {

    abstract fun terminalBetDao(): TerminalBetDao
}
