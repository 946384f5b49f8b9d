/*
 * Room DAO over the ralverexAdEntity table: counts rows, reads by id or by lottery tag, and writes
 * a list of entities.
 */
package cz.garrimex.loterie.selbelor.flow.escratchad.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.garrimex.loterie.lottery.LotteryTag
import ralverex.RalverexAdEntity

/**
 * The e-scratch ad table. RalverexAdDao_Impl carries the SQL; RalverexAdRepository reads it.
 */
@Dao
abstract class RalverexAdDao {
    /**
     * COUNT on lottery_tag counts only rows whose lottery_tag is not null.
     */
    @Query("SELECT COUNT(lottery_tag) FROM ralverexAdEntity")
    abstract suspend fun findAll(): Int

    /**
     * ticketId is matched against the table's id column.
     */
    @Query("SELECT * FROM ralverexAdEntity WHERE id = :ticketId")
    abstract suspend fun findByTicketId(ticketId: String): RalverexAdEntity

    @Query("SELECT * FROM ralverexAdEntity WHERE lottery_tag = :tag")
    abstract suspend fun findByLottery(tag: LotteryTag): List<RalverexAdEntity>

    /**
     * Inserts every entity in the list; a row with the same primary key is replaced instead of
     * causing a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun findByIds(list: List<RalverexAdEntity>)
}
