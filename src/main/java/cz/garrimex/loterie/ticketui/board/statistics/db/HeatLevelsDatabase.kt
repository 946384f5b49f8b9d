/*
 * Room database type that exposes the heat-level settings DAO. HeatLevelsDatabase_Impl supplies
 * its schema and DAO instance.
 */
package cz.garrimex.loterie.ticketui.board.statistics.db

import androidx.room.RoomDatabase
import app.heatmap.HeatLevelSettingsDao

abstract class HeatLevelsDatabase : RoomDatabase() {

    abstract fun heatLevelSettingsDao(): HeatLevelSettingsDao

    companion object

}
