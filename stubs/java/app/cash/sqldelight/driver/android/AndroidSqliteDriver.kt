// Stand-in: SQLDelight's Android driver (app.cash.sqldelight:android-driver) is not served by the registry here.
// A plain SqlDriver over the framework's SQLiteOpenHelper, with the members the e-scratch cache calls: it creates or
// migrates the schema, binds the statements' arguments, runs nested transactions and tells a query's listeners when
// a statement changes its tables.
package app.cash.sqldelight.driver.android

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteProgram
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

class AndroidSqliteDriver(
    private val schema: SqlSchema<QueryResult.Value<Unit>>,
    context: Context,
    name: String?,
) : SqlDriver {
    private var opening: SQLiteDatabase? = null
    private val helper = object : SQLiteOpenHelper(context, name, null, schema.version.toInt()) {
        override fun onCreate(db: SQLiteDatabase) = whileOpening(db) { schema.create(this@AndroidSqliteDriver) }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            whileOpening(db) { schema.migrate(this@AndroidSqliteDriver, oldVersion.toLong(), newVersion.toLong()) }
    }
    private val database: SQLiteDatabase get() = opening ?: helper.writableDatabase
    private val transactions = ThreadLocal<Transacter.Transaction?>()
    private val listeners = linkedMapOf<String, MutableSet<Query.Listener>>()

    private fun whileOpening(db: SQLiteDatabase, block: () -> Unit) {
        opening = db
        try { block() } finally { opening = null }
    }

    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<R> {
        val cursor = database.rawQueryWithFactory({ _, driver, table, query ->
            binders?.let { Binder(query).it() }
            SQLiteCursor(driver, table, query)
        }, sql, null, "")
        return cursor.use { mapper(Rows(it)) }
    }

    /**
     * SQLDelight's driver keeps compiled statements in a cache keyed by identifier. This stub
     * ignores identifier here and in executeQuery, and compiles the SQL anew on every call.
     */
    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<Long> = database.compileStatement(sql).use { statement ->
        binders?.let { Binder(statement).it() }
        QueryResult.Value(statement.executeUpdateDelete().toLong())
    }

    /**
     * SQLDelight's driver begins and ends a SQLite transaction only for the outermost Transaction.
     * This stub does so for each nested one too, so an inner one ended without success makes the
     * framework roll back the whole outer transaction.
     */
    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transactions.get()
        database.beginTransactionNonExclusive()
        val transaction = object : Transacter.Transaction() {
            override val enclosingTransaction = enclosing

            override fun endTransaction(successful: Boolean): QueryResult<Unit> {
                if (successful) database.setTransactionSuccessful()
                database.endTransaction()
                transactions.set(enclosing)
                return QueryResult.Unit
            }
        }
        transactions.set(transaction)
        return QueryResult.Value(transaction)
    }

    override fun currentTransaction(): Transacter.Transaction? = transactions.get()

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) = synchronized(listeners) {
        queryKeys.forEach { listeners.getOrPut(it) { linkedSetOf() }.add(listener) }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) = synchronized(listeners) {
        queryKeys.forEach { listeners[it]?.remove(listener) }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        val toNotify = synchronized(listeners) { queryKeys.flatMap { listeners[it].orEmpty() }.toSet() }
        toNotify.forEach { it.queryResultsChanged() }
    }

    override fun close() = helper.close()

    /** Binds SQLDelight's 0-based arguments to the framework's 1-based ones; a null binds NULL. */
    private class Binder(private val program: SQLiteProgram) : SqlPreparedStatement {
        override fun bindBytes(index: Int, bytes: ByteArray?) =
            if (bytes == null) program.bindNull(index + 1) else program.bindBlob(index + 1, bytes)

        override fun bindLong(index: Int, long: Long?) =
            if (long == null) program.bindNull(index + 1) else program.bindLong(index + 1, long)

        override fun bindDouble(index: Int, double: Double?) =
            if (double == null) program.bindNull(index + 1) else program.bindDouble(index + 1, double)

        override fun bindString(index: Int, string: String?) =
            if (string == null) program.bindNull(index + 1) else program.bindString(index + 1, string)

        override fun bindBoolean(index: Int, boolean: Boolean?) = bindLong(index, boolean?.let { if (it) 1L else 0L })
    }

    private class Rows(private val cursor: Cursor) : SqlCursor {
        override fun next(): QueryResult<Boolean> = QueryResult.Value(cursor.moveToNext())
        override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
        override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)
        override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)
        override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)
        override fun getBoolean(index: Int): Boolean? = getLong(index)?.let { it == 1L }
    }
}
