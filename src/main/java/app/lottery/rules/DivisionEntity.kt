/*
 * Stores the prize divisions of each lottery, keyed by lottery tag and division number.
 */
package app.lottery.rules

import androidx.room.ColumnInfo
import androidx.room.Entity
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal
import lottery.rules.DivisionName

/**
 * fixedAmount may be null; storing a BigDecimal needs a type converter registered with the
 * database.
 */
@Entity(tableName = "lottery_divisions", primaryKeys = ["lottery_tag", "number"])
data class DivisionEntity(

    @ColumnInfo(name = "lottery_tag")
    val lotteryTag: LotteryTag,

    @ColumnInfo(name = "number")
    val number: Int,

    @ColumnInfo(name = "name")
    val name: DivisionName,

    @ColumnInfo(name = "fixed_amount")
    val fixedAmount: BigDecimal?
)
