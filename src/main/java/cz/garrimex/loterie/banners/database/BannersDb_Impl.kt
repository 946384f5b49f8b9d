/*
 * Room implementation of BannersDb with a single table, remote_banner, keyed by lottery_tag. When
 * the database opens, Room drives the open delegate. It creates the tables on a fresh file, checks
 * the on-disk schema against the expected columns and starts invalidation tracking. The DAO is
 * built on first request and then reused. No migrations or auto-migration specs are supplied.
 */
package cz.garrimex.loterie.banners.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.banner2.LotteryHandler
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION"])
internal class BannersDb_Impl : BannersDb() {
    /**
     * Created on the first remoteBannerDao call and shared afterwards; lazy's default mode
     * synchronizes, so concurrent callers get the same instance.
     */
    private val daoLazy: Lazy<LotteryHandler> = lazy {
        RemoteBannerDaoImpl(this)
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf<Migration>()

    /**
     * Declares that LotteryHandler needs no type converter classes from the builder, since
     * RemoteBannerDaoImpl.emptyList returns an empty list.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf(LotteryHandler::class to RemoteBannerDaoImpl.emptyList())

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

    override fun remoteBannerDao(): LotteryHandler = daoLazy.value

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // Schema version 1 with an identity hash and a legacy hash; the first must equal the hash
        // written into room_master_table below, which Room compares on later opens.
        val openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "453a4a1ceba0d55e6ec47acca35d03b1", "67bcef3afa582b1a002484b79207e52b") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // lottery_tag is the primary key, so at most one banner per tag is kept; the DAO's
                // insert-or-replace overwrites an earlier row with the same tag.
                connection.execSQL(sql = "CREATE TABLE IF NOT EXISTS `remote_banner` (`url` TEXT NOT NULL, `deep_link` TEXT NOT NULL, `lottery_tag` TEXT NOT NULL, PRIMARY KEY(`lottery_tag`))")
                connection.execSQL(sql = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores the identity hash so later opens can compare it with the delegate's hash.
                connection.execSQL(sql = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '453a4a1ceba0d55e6ec47acca35d03b1')")
            }

            // Removes only the banner table; room_master_table is not dropped here.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL(sql = "DROP TABLE IF EXISTS `remote_banner`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Starts the invalidation tracker on this connection so observers of remote_banner
            // learn of writes.
            public override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // Removes FTS sync triggers before migrating; this schema declares no FTS tables.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Builds the expected table description: three non-null TEXT columns, lottery_tag at
            // primary-key position 1, and no foreign keys or indices. It then compares this with
            // what TableInfo.read finds on disk.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsRemoteBanner: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsRemoteBanner.put(key = "url", value = TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRemoteBanner.put(key = "deep_link", value = TableInfo.Column("deep_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRemoteBanner.put(key = "lottery_tag", value = TableInfo.Column("lottery_tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRemoteBanner: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesRemoteBanner: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoRemoteBanner: TableInfo = TableInfo("remote_banner", _columnsRemoteBanner, _foreignKeysRemoteBanner, _indicesRemoteBanner)
                val _existingRemoteBanner: TableInfo = TableInfo.read(connection, "remote_banner")
                // Any difference, such as a missing column or a nullable url, fails validation,
                // and the message carries both descriptions.
                if (!_infoRemoteBanner.equals(other = _existingRemoteBanner)) {
                    return RoomOpenDelegate.ValidationResult(isValid = false,
                        expectedFoundMsg = """
                                |remote_banner(cz.garrimex.loterie.banners.database.RemoteBannerEntity).
                                | Expected:
                                |""".trimMargin() + _infoRemoteBanner + """
                                |
                                | Found:
                                |""".trimMargin() + _existingRemoteBanner)
                }
                return RoomOpenDelegate.ValidationResult(isValid = true, expectedFoundMsg = null)
            }
        }
        return openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Only remote_banner is tracked; there are no shadow tables or views.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "remote_banner")
    }

    public override fun clearAllTables() {
        // Deletes every row from remote_banner; false tells Room the schema has no foreign keys.
        super.performClear(false, "remote_banner")
    }
}
