/*
 * Room DAO for the remote_banner table that reads the banners stored for a lottery tag and writes
 * banner lists in one transaction. LotteryTag values pass through one LotteryTagConverter in both
 * directions. The stored text is whatever formatTag yields and is turned back with parseTag. The
 * insert adapter is built once and reused for each write.
 */
package cz.garrimex.loterie.banners.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.banner2.LotteryHandler
import app.banner2.RemoteBannerEntity
import app.data.source.LotteryTagConverter
import cz.garrimex.loterie.lottery.LotteryTag
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "SUSPICIOUS_VARARG_USAGE", "REDUNDANT_PROJECTION", "UNCHECKED_CAST", "DEPRECATION"])
internal class RemoteBannerDaoImpl(
    private val __db: RoomDatabase
) : LotteryHandler() {
    private val converter: LotteryTagConverter = LotteryTagConverter()

    private val insertAdapter: EntityInsertAdapter<RemoteBannerEntity>

    companion object {
        // Handed to BannersDb_Impl as the list of type converter classes this DAO requires, which
        // is none.
        fun emptyList(): List<KClass<*>> = kotlin.collections.emptyList()
    }

    init {
        this.insertAdapter = object : EntityInsertAdapter<RemoteBannerEntity>() {
            // Replacing on conflict means a banner whose tag is already stored overwrites the old
            // row instead of failing.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `remote_banner` (`url`,`deep_link`,`lottery_tag`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: RemoteBannerEntity) {
                statement.bindText(index = 1, value = entity.url)
                statement.bindText(index = 2, value = entity.deeplink)
                statement.bindText(index = 3, value = converter.formatTag(tag = entity.lotteryTag))
            }
        }
    }

    /**
     * Runs read-only inside a transaction; because lottery_tag is the primary key, the list holds
     * at most one row, and a tag with no row yields an empty list.
     */
    public override suspend fun handleTag(tag: LotteryTag): List<RemoteBannerEntity> {
        val _sql: String = "SELECT * FROM remote_banner WHERE lottery_tag = ?"
        return performSuspending(__db, true, true) { connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The tag is bound in its formatted text form so it matches the values written by
                // the insert adapter.
                _stmt.bindText(index = _argIndex, value = converter.formatTag(tag = tag))
                // Column indices are looked up once by name before stepping; a missing column
                // throws.
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfDeeplink: Int = getColumnIndexOrThrow(_stmt, "deep_link")
                val _columnIndexOfLotteryTag: Int = getColumnIndexOrThrow(_stmt, "lottery_tag")
                val _result: MutableList<RemoteBannerEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: RemoteBannerEntity
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(index = _columnIndexOfUrl)
                    val _tmpDeeplink: String
                    _tmpDeeplink = _stmt.getText(index = _columnIndexOfDeeplink)
                    val _tmpLotteryTag: LotteryTag
                    val _tmp: String
                    _tmp = _stmt.getText(index = _columnIndexOfLotteryTag)
                    // Stored text is turned back into a LotteryTag via parseTag.
                    _tmpLotteryTag = converter.parseTag(value = _tmp)
                    _item = RemoteBannerEntity(url = _tmpUrl, deeplink = _tmpDeeplink, lotteryTag = _tmpLotteryTag)
                    _result.add(element = _item)
                }
                _result
            } finally {
                // The statement is closed even if binding or reading throws.
                _stmt.close()
            }
        }
    }

    /**
     * Writes all banners in one write transaction, so a failure partway rolls back the whole list.
     * Within the list, a later banner with the same tag replaces an earlier one.
     */
    public override suspend fun handleList(bets: List<RemoteBannerEntity>) {
        performSuspending(__db, false, true) { connection ->
            insertAdapter.insert(connection, bets)
        }
    }
}
