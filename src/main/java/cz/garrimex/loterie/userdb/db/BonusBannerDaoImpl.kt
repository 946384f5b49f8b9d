/*
 * Stores bonus banner rows in the bonus_banner table through a RoomDatabase, with four operations:
 * an insert-or-replace write, a delete of every row, a Flow of all rows and a one-shot read of one
 * row. The insert adapter built in init binds a UserBonusEntity into seven positional parameters.
 * Both reads map the same seven columns back in the same order, so the INSERT column list, the
 * bind indices and the read indices must stay aligned. LinkType is stored as text, converted in
 * both directions by the single Converters instance. Every statement runs inside Room's connection
 * helpers on the database passed to the constructor.
 */
package cz.garrimex.loterie.userdb.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import converter.Converters
import app.user.data.BetRepository
import app.integration.model.UserBonusEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import app.consent3.LinkType

@Suppress("UNCHECKED_CAST", "LocalVariableName")
internal class BonusBannerDaoImpl(
  __db: RoomDatabase,
) : BetRepository() {
  /**
   * Assigned once in init from the constructor parameter of the same name, and used by every query
   * and write below.
   */
  private val __db: RoomDatabase

  /**
   * One Converters instance serves both directions: binding linkType on insert and turning the
   * stored text back into a LinkType in both reads.
   */
  private val __converters: Converters = Converters()

  /**
   * Built once in init and reused by saveRequest for every insert.
   */
  private val __insertionAdapterOfUserBonusEntity: EntityInsertAdapter<UserBonusEntity>

  init {
    this.__db = __db
    this.__insertionAdapterOfUserBonusEntity = object : EntityInsertAdapter<UserBonusEntity>() {
      // Because of OR REPLACE, a row whose id already exists is overwritten instead of failing on
      // the primary key. The seven placeholders correspond one-to-one to bind indices 1 to 7
      // below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `bonus_banner` (`gameId`,`linkType`,`source`,`targetURL`,`ActionButtonPositiveText`,`ActionButtonNegativeText`,`id`) VALUES (?,?,?,?,?,?,?)"

      // Bind indices are 1-based and follow the query's column order. Each nullable field binds
      // SQL NULL when it is absent, and a value otherwise.
      protected override fun bind(statement: SQLiteStatement, entity: UserBonusEntity) {
        val _tmpGameId: Int? = entity.gameId
        if (_tmpGameId == null) {
          statement.bindNull(1)
        } else {
          // The Int gameId is widened with toLong. The queries narrow it back with
          // getLong(...).toInt().
          statement.bindLong(1, _tmpGameId.toLong())
        }
        // If the converter returns null, NULL is bound here, and the table declares linkType TEXT
        // NOT NULL, so that insert fails.
        val _tmp: String? = __converters.linkTypeToString(entity.linkType)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        // source is bound with no null branch, matching the NOT NULL source column.
        statement.bindText(3, entity.source)
        val _tmpTargetUrl: String? = entity.targetUrl
        if (_tmpTargetUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTargetUrl)
        }
        val _tmpButtonPositiveText: String? = entity.buttonPositiveText
        if (_tmpButtonPositiveText == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpButtonPositiveText)
        }
        val _tmpButtonNegativeText: String? = entity.buttonNegativeText
        if (_tmpButtonNegativeText == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpButtonNegativeText)
        }
        // revision fills id, the table's primary key. Two entities with the same revision
        // therefore share one row, and the later save replaces the earlier one.
        statement.bindLong(7, entity.revision)
      }
    }
  }

  public override suspend fun saveRequest(entity: UserBonusEntity) {
    // isReadOnly false and inTransaction true, so the insert runs on a writable connection inside
    // a transaction.
    performSuspending(__db, false, true) { _connection ->
      __insertionAdapterOfUserBonusEntity.insert(_connection, entity)
    }
  }

  public override suspend fun fetchBalance() {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM bonus_banner")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getStatusFlow(): Flow<List<UserBonusEntity>> =
      createFlow(__db, false, arrayOf<String>("bonus_banner")) {
      	_connection ->
          val _sql: String = "SELECT `bonus_banner`.`gameId` AS `gameId`, `bonus_banner`.`linkType` AS `linkType`, `bonus_banner`.`source` AS `source`, `bonus_banner`.`targetURL` AS `targetURL`, `bonus_banner`.`ActionButtonPositiveText` AS `ActionButtonPositiveText`, `bonus_banner`.`ActionButtonNegativeText` AS `ActionButtonNegativeText`, `bonus_banner`.`id` AS `id` FROM bonus_banner"
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
            // These indexes are fixed positions taken from the SELECT list order, not looked up by
            // name. Reordering the select list means renumbering all seven.
            val _columnIndexOfGameId: Int = 0
            val _columnIndexOfLinkType: Int = 1
            val _columnIndexOfSource: Int = 2
            val _columnIndexOfTargetUrl: Int = 3
            val _columnIndexOfButtonPositiveText: Int = 4
            val _columnIndexOfButtonNegativeText: Int = 5
            val _columnIndexOfRevision: Int = 6
            val _result: MutableList<UserBonusEntity> = mutableListOf()
            // Each step advances one row. An empty table ends the loop at once and emits an empty
            // list, not null.
            while (_stmt.step()) {
              val _item: UserBonusEntity
              val _tmpGameId: Int?
              if (_stmt.isNull(_columnIndexOfGameId)) {
                _tmpGameId = null
              } else {
                // The INTEGER is read as a Long and narrowed with toInt. Stored values outside the
                // Int range keep only their low 32 bits.
                _tmpGameId = _stmt.getLong(_columnIndexOfGameId).toInt()
              }
              val _tmpLinkType: LinkType
              val _tmp: String?
              if (_stmt.isNull(_columnIndexOfLinkType)) {
                _tmp = null
              } else {
                _tmp = _stmt.getText(_columnIndexOfLinkType)
              }
              // When the converter returns null for the stored text, or for a NULL column, error
              // throws IllegalStateException. That aborts this emission instead of skipping the
              // row.
              val _tmp_1: LinkType? = __converters.stringToLinkType(_tmp)
              if (_tmp_1 == null) {
                error("Expected NON-NULL 'cz.garrimex.lansaro.model.LinkType', but it was NULL.")
              } else {
                _tmpLinkType = _tmp_1
              }
              val _tmpSource: String
              // Read without a null check, relying on the NOT NULL source column.
              _tmpSource = _stmt.getText(_columnIndexOfSource)
              val _tmpTargetUrl: String?
              if (_stmt.isNull(_columnIndexOfTargetUrl)) {
                _tmpTargetUrl = null
              } else {
                _tmpTargetUrl = _stmt.getText(_columnIndexOfTargetUrl)
              }
              val _tmpButtonPositiveText: String?
              if (_stmt.isNull(_columnIndexOfButtonPositiveText)) {
                _tmpButtonPositiveText = null
              } else {
                _tmpButtonPositiveText = _stmt.getText(_columnIndexOfButtonPositiveText)
              }
              val _tmpButtonNegativeText: String?
              if (_stmt.isNull(_columnIndexOfButtonNegativeText)) {
                _tmpButtonNegativeText = null
              } else {
                _tmpButtonNegativeText = _stmt.getText(_columnIndexOfButtonNegativeText)
              }
              // revision is not a constructor argument, so it is assigned from the id column right
              // after construction.
              _item =
                  UserBonusEntity(_tmpGameId, _tmpLinkType, _tmpSource, _tmpTargetUrl,
                  _tmpButtonPositiveText, _tmpButtonNegativeText)
              _item.revision = _stmt.getLong(_columnIndexOfRevision)
              _result.add(_item)
            }
            // The finished list is the block's result, and it becomes the value the Flow emits.
            _result
          } finally {
            _stmt.close()
          }
      }

  public override suspend fun fetchHistory(): UserBonusEntity? =
      performSuspending(__db, true, false) { _connection ->
        val _sql: String = "SELECT `bonus_banner`.`gameId` AS `gameId`, `bonus_banner`.`linkType` AS `linkType`, `bonus_banner`.`source` AS `source`, `bonus_banner`.`targetURL` AS `targetURL`, `bonus_banner`.`ActionButtonPositiveText` AS `ActionButtonPositiveText`, `bonus_banner`.`ActionButtonNegativeText` AS `ActionButtonNegativeText`, `bonus_banner`.`id` AS `id` FROM bonus_banner LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // The same fixed positions as in getStatusFlow, because the SELECT list is identical.
          val _columnIndexOfGameId: Int = 0
          val _columnIndexOfLinkType: Int = 1
          val _columnIndexOfSource: Int = 2
          val _columnIndexOfTargetUrl: Int = 3
          val _columnIndexOfButtonPositiveText: Int = 4
          val _columnIndexOfButtonNegativeText: Int = 5
          val _columnIndexOfRevision: Int = 6
          val _result: UserBonusEntity?
          if (_stmt.step()) {
            val _tmpGameId: Int?
            if (_stmt.isNull(_columnIndexOfGameId)) {
              _tmpGameId = null
            } else {
              _tmpGameId = _stmt.getLong(_columnIndexOfGameId).toInt()
            }
            val _tmpLinkType: LinkType
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfLinkType)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfLinkType)
            }
            // A null LinkType throws here too, so one bad row makes this call fail rather than
            // return null.
            val _tmp_1: LinkType? = __converters.stringToLinkType(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'cz.garrimex.lansaro.model.LinkType', but it was NULL.")
            } else {
              _tmpLinkType = _tmp_1
            }
            val _tmpSource: String
            _tmpSource = _stmt.getText(_columnIndexOfSource)
            val _tmpTargetUrl: String?
            if (_stmt.isNull(_columnIndexOfTargetUrl)) {
              _tmpTargetUrl = null
            } else {
              _tmpTargetUrl = _stmt.getText(_columnIndexOfTargetUrl)
            }
            val _tmpButtonPositiveText: String?
            if (_stmt.isNull(_columnIndexOfButtonPositiveText)) {
              _tmpButtonPositiveText = null
            } else {
              _tmpButtonPositiveText = _stmt.getText(_columnIndexOfButtonPositiveText)
            }
            val _tmpButtonNegativeText: String?
            if (_stmt.isNull(_columnIndexOfButtonNegativeText)) {
              _tmpButtonNegativeText = null
            } else {
              _tmpButtonNegativeText = _stmt.getText(_columnIndexOfButtonNegativeText)
            }
            _result =
                UserBonusEntity(_tmpGameId, _tmpLinkType, _tmpSource, _tmpTargetUrl,
                _tmpButtonPositiveText, _tmpButtonNegativeText)
            // revision comes from the id column, as in getStatusFlow.
            _result.revision = _stmt.getLong(_columnIndexOfRevision)
          } else {
            _result = null
          }
          _result
        } finally {
          _stmt.close()
        }
      }

  public companion object {
    /**
     * UserDatabase_Impl reads this when registering BetRepository. The empty list means no
     * converter must be supplied from outside, since Converters is constructed directly in this
     * class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
