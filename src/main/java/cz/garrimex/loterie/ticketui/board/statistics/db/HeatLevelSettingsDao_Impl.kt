/*
 * Implements HeatLevelSettingsDao over the heat_number_settings table, which holds one row of hot
 * and cold flags per lottery tag. Tags go through a single LotteryTagMapper: toTagString when
 * binding, and findLotteryTag when reading rows back. Writes use one insert adapter built in init.
 * Both operations run inside performSuspending: the upsert on a writable connection inside a
 * transaction, and the read as a read-only call without one.
 */
package cz.garrimex.loterie.ticketui.board.statistics.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import cz.garrimex.loterie.lottery.LotteryTag
import app.heatmap.HeatLevelSettings
import app.heatmap.HeatLevelSettingsDao
import app.heatmap.LotteryTagMapper
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class HeatLevelSettingsDao_Impl(
  __db: RoomDatabase,
) : HeatLevelSettingsDao {
  private val __db: RoomDatabase

  private val __lotteryTagConverter_LotteryTagMapper: LotteryTagMapper = LotteryTagMapper()

  private val __insertAdapterOfHeatLevelSettings: EntityInsertAdapter<HeatLevelSettings>

  init {
    this.__db = __db
    this.__insertAdapterOfHeatLevelSettings = object : EntityInsertAdapter<HeatLevelSettings>() {
      // INSERT OR REPLACE keyed on lotteryTag, the table's primary key, makes a second save for
      // the same tag overwrite the earlier row instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `heat_number_settings` (`lotteryTag`,`hotEnabled`,`coldEnabled`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HeatLevelSettings) {
        val _tmp: String? = __lotteryTagConverter_LotteryTagMapper.toTagString(entity.lotteryTag)
        // A tag the mapper turns into null is bound as NULL, and SQLite rejects that row because
        // the column is NOT NULL.
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0. Reading treats any nonzero
        // value as true, so a stored 1 gives true and 0 gives false.
        val _tmp_1: Int = if (entity.hotEnabled) 1 else 0
        statement.bindLong(2, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.coldEnabled) 1 else 0
        statement.bindLong(3, _tmp_2.toLong())
      }
    }
  }

  public override suspend fun upsert(entity: HeatLevelSettings): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfHeatLevelSettings.insert(_connection, entity)
  }

  public override suspend fun getSettings(tag: LotteryTag): List<HeatLevelSettings> {
    // Because lotteryTag is the primary key, at most one row matches. The result is still a list,
    // and it is empty when the tag has no saved settings.
    val _sql: String = "SELECT * FROM heat_number_settings WHERE lotteryTag = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __lotteryTagConverter_LotteryTagMapper.toTagString(tag)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        // Column positions are looked up by name once, before the row loop, so the loop does not
        // depend on the column order of SELECT *. A missing column throws here.
        val _columnIndexOfLotteryTag: Int = getColumnIndexOrThrow(_stmt, "lotteryTag")
        val _columnIndexOfHotEnabled: Int = getColumnIndexOrThrow(_stmt, "hotEnabled")
        val _columnIndexOfColdEnabled: Int = getColumnIndexOrThrow(_stmt, "coldEnabled")
        val _result: MutableList<HeatLevelSettings> = mutableListOf()
        while (_stmt.step()) {
          val _item: HeatLevelSettings
          val _tmpLotteryTag: LotteryTag
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLotteryTag)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLotteryTag)
          }
          // If the mapper cannot resolve a stored tag string, the whole read fails with
          // IllegalStateException instead of skipping that row.
          val _tmp_2: LotteryTag? = __lotteryTagConverter_LotteryTagMapper.findLotteryTag(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'cz.garrimex.loterie.lottery.LotteryTag', but it was NULL.")
          } else {
            _tmpLotteryTag = _tmp_2
          }
          val _tmpHotEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfHotEnabled).toInt()
          _tmpHotEnabled = _tmp_3 != 0
          val _tmpColdEnabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfColdEnabled).toInt()
          _tmpColdEnabled = _tmp_4 != 0
          _item = HeatLevelSettings(_tmpLotteryTag, _tmpHotEnabled, _tmpColdEnabled)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns no classes, so HeatLevelsDatabase_Impl registers no required type converters for
     * this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
