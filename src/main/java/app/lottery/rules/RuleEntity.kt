/*
 * Holds one row of play rules per lottery tag: base price, board limits, quick pick availability,
 * allowed durations, low and high numbers for up to four selection groups, and optional stakes,
 * draw names and multipliers. Only the first selection group's range is required; the other three
 * groups and the three lists are nullable.
 */
package app.lottery.rules

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

/**
 * The lottery tag is the sole key, so each lottery has at most one rules row, and
 * RulesWithChildEntities joins bet types and divisions on it. BigDecimal and list columns rely on
 * type converters registered with the database, since Room has no built-in mapping for them.
 */
@Entity(tableName = "lottery")
data class RuleEntity(
    @PrimaryKey
    @ColumnInfo(name = "lottery_tag")
    val lotteryTag: LotteryTag,

    @ColumnInfo(name = "base_price")
    val basePrice: BigDecimal,

    // The minimum boards that can be played for given lottery
    @ColumnInfo(name = "min_boards")
    val minBoards: Int,
    // The maximum boards that can be played for given lottery
    @ColumnInfo(name = "max_boards")
    val maxBoards: Int,

    @ColumnInfo(name = "quick_pick_available")
    val quickPickAvailable: Boolean,

    @ColumnInfo(name = "durations")
    val durations: List<Int>,

    @ColumnInfo(name = "max_draws_in_advance")
    val maxDuration: Int,

    @ColumnInfo(name = "primary_selections_low_number")
    val primarySelectionsLowNumber: Int,
    @ColumnInfo(name = "primary_selections_high_number")
    val primarySelectionsHighNumber: Int,

    @ColumnInfo(name = "secondary_selections_low_number")
    val secondarySelectionsLowNumber: Int?,
    @ColumnInfo(name = "secondary_selections_high_number")
    val secondarySelectionsHighNumber: Int?,

    @ColumnInfo(name = "tertiary_selections_low_number")
    val tertiarySelectionsLowNumber: Int?,
    @ColumnInfo(name = "tertiary_selections_high_number")
    val tertiarySelectionsHighNumber: Int?,

    @ColumnInfo(name = "quaternary_selections_low_number")
    val quaternarySelectionsLowNumber: Int?,
    @ColumnInfo(name = "quaternary_selections_high_number")
    val quaternarySelectionsHighNumber: Int?,

    @ColumnInfo(name = "stakes")
    val stakes: List<BigDecimal>?,

    @ColumnInfo(name = "draw_names")
    val drawNames: List<String>?,

    @ColumnInfo(name = "multipliers")
    val multipliers: List<BigDecimal>?
)
