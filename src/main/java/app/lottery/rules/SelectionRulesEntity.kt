/*
 * Stores the selection rules that bet types reference by id.
 */
package app.lottery.rules

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "bet_type_selection_rules")
data class SelectionRulesEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "number_of_selections") val numberOfSelections: Int,
    @ColumnInfo(name = "is_valid") val numberOfUniqueSelections: Int
)
