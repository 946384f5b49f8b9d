/*
 * Declares a Room database whose only DAO is the draw-option ResultSource.
 */
package cz.garrimex.loterie.ticketui.draw.db

import androidx.room.RoomDatabase
import app.data.source2.ResultSource

abstract class DrawOptionsDb : RoomDatabase() {
    abstract val drawOptionDao: ResultSource
}
