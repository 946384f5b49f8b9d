package cz.garrimex.loterie.wincheck.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

class ExpandedDrawDao_Impl(
    __db: RoomDatabase,
) : ExpandedDrawDao() {
    private val __db: RoomDatabase

    private val __insertionAdapterOfExpandedDrawEntity: EntityInsertAdapter<ExpandedDrawEntity>
    init {
        this.__db = __db
        this.__insertionAdapterOfExpandedDrawEntity = object : EntityInsertAdapter<ExpandedDrawEntity>() {
            // OR ABORT makes inserting a draw_id that is already stored break the primary key and
            // fail, instead of replacing or ignoring the row.
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `expanded_draw` (`draw_id`) VALUES (?)"

            protected override fun bind(statement: SQLiteStatement, entity: ExpandedDrawEntity) {
                // SQLite numbers parameters from 1, so index 1 is the single placeholder.
                statement.bindLong(1, entity.drawId)
            }
        }
    }

    public override fun insert(entity: ExpandedDrawEntity) {
        performBlocking(__db, false, true) { _connection ->
            __insertionAdapterOfExpandedDrawEntity.insert(_connection, entity)
        }
    }

    public override fun getAll(): Flow<List<ExpandedDrawEntity>> {
        val _sql: String = "SELECT `expanded_draw`.`draw_id` AS `draw_id` FROM expanded_draw"
        // The table list tells Room which changes trigger a new query; false means the read runs
        // without a transaction.
        return createFlow(__db, false, arrayOf<String>("expanded_draw"),
                                        { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _result: MutableList<ExpandedDrawEntity> = ArrayList()
                    while (_stmt.step()) {
                        // Column 0 is draw_id, the only selected column.
                        val _tmpDrawId: Long = _stmt.getLong(0)
                        _result.add(ExpandedDrawEntity(_tmpDrawId))
                    }
                    _result
                } finally {
                    // The statement is closed even when stepping throws, so no prepared statement
                    // outlives the query.
                    _stmt.close()
                }
            })
    }

    public override suspend fun deleteById(drawId: Long) {
        performSuspending<Unit>(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM expanded_draw WHERE draw_id == ?")
            try {
                // Deleting an id that is not stored changes no rows and raises no error.
                _stmt.bindLong(1, drawId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteAll() {
        performBlocking<Unit>(__db, false, true) { __connection ->
            val _stmt: SQLiteStatement = __connection.prepare("DELETE FROM expanded_draw")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    // Runs the base implementation inside a single transaction.
    public override fun setExpandedDraw(drawId: Long?) {
        performBlocking(__db, false, true) { _ ->
            super.setExpandedDraw(drawId)
        }
    }

    companion object {
        /**
         * No converters are needed because the only column maps directly to a Long.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
