package cz.garrimex.loterie.wincheck.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A draw whose results the win check shows expanded (table expanded_draw).
 */
@Entity(tableName = "expanded_draw")
data class ExpandedDrawEntity(
    @PrimaryKey @ColumnInfo(name = "draw_id") val drawId: Long,
)
