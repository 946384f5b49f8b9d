/*
 * Room DAO for heat_number rows grouped by lottery tag. Replacing a tag's numbers deletes that
 * tag's rows, inserts the new list and reads the tag back, all inside one transaction, so the
 * delete and the insert commit together.
 */
package cz.garrimex.loterie.ticketui.board.statistics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.heatmap.NumberItem
import cz.garrimex.loterie.lottery.LotteryTag

@Dao
interface NumberItemDao {

    /**
     * Under REPLACE, a repeated triple of number, tag and heat level overwrites the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNumbers(numbers: List<NumberItem>)

    @Query("DELETE FROM heat_number WHERE lotteryTag = :tag")
    suspend fun deleteNumbers(tag: LotteryTag)

    @Transaction
    suspend fun replaceNumbers(numbers: List<NumberItem>, tag: LotteryTag): List<NumberItem> = reloadNumbers(numbers, tag)

    @Query("SELECT * FROM heat_number WHERE lotteryTag = :tag")
    suspend fun loadNumbers(tag: LotteryTag): List<NumberItem>

    @Query("DELETE FROM heat_number WHERE lotteryTag = :tag")
    suspend fun deleteNumbersByTag(tag: LotteryTag)

    @Transaction
    suspend fun reloadNumbers(numbers: List<NumberItem>, tag: LotteryTag): List<NumberItem> {
        deleteNumbersByTag(tag)

        insertNumbers(numbers)

        return loadNumbers(tag)
    }

}
