/*
 * Reads and writes the single card row with prepared SQLite statements inside performSuspending.
 * Reads run read-only, writes run in a transaction, and each statement is closed after it is
 * stepped.
 */
package cz.garrimex.loterie.loyalty.db

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dao.LoyaltyCardDao
import dao.LoyaltyCardEntity

/** Room's implementation of LoyaltyCardDao: the one stored card, replaced as a whole. */
public class LoyaltyCardDaoImpl(private val __db: RoomDatabase) : LoyaltyCardDao {

  /**
   * Reads only the first row, and an empty table gives null. A table without a number column
   * throws instead of returning a card.
   */
  public override suspend fun card(): LoyaltyCardEntity? =
      performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM loyalty_card LIMIT 1")
    // The finally block closes the statement even when the column lookup throws.
    try {
      val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
      if (_stmt.step()) LoyaltyCardEntity(_stmt.getText(_columnIndexOfNumber)) else null
    } finally {
      _stmt.close()
    }
  }

  /** The old card's delete and the new card's insert run in one write transaction. */
  public override suspend fun replace(card: LoyaltyCardEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    _connection.prepare("DELETE FROM loyalty_card").use { it.step() }
    // The table was emptied earlier in the same transaction, so the number's primary key cannot
    // clash with an old row.
    _connection.prepare("INSERT INTO `loyalty_card` (`number`) VALUES (?)").use {
      it.bindText(1, card.number)
      it.step()
    }
  }

  /**
   * Removes every row; on an empty table it does nothing.
   */
  public override suspend fun delete(): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare("DELETE FROM loyalty_card").use { it.step() }
  }
}
