/*
 * Implements the SQLDelight Database for banners. The constructor passes the driver and three
 * column adapters into one RalverexQueries, and TransacterImpl supplies transactions over the same
 * driver. The nested Schema either creates all five tables directly at version 3 or upgrades an
 * older database. For an upgrade, migrate interleaves the caller's AfterVersion callbacks with
 * migrateSteps, which applies each column addition whose version boundary lies in the requested
 * range.
 */
package banner.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.ralverex.db.BannerDefault
import app.ralverex.db.BannerFamily
import app.ralverex.db.Database
import app.ralverex.db.Ralverex
import app.ralverex.db.RalverexQueries

/**
 * Room-free SQLDelight database: every query goes through the given driver, and the three adapters
 * map the columns of bannerDefault, bannerFamily and ralverex.
 */
internal class BannerDatabaseImpl(
    driver: SqlDriver,
    bannerDefaultAdapter: BannerDefault.BannerDefaultAdapter,
    bannerFamilyAdapter: BannerFamily.BannerFamilyAdapter,
    ralverexAdapter: Ralverex.RalverexAdapter
) : TransacterImpl(driver), Database {
    /**
     * The adapters are passed in a different order from the constructor parameters; their types
     * differ, so the compiler checks that each lands in its matching slot.
     */
    override val ralverexQueries: RalverexQueries =
        RalverexQueries(driver, bannerFamilyAdapter, bannerDefaultAdapter, ralverexAdapter)

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        // This number must equal the highest version that migrateSteps can reach, and create must
        // produce that same layout.
        override val version: Long
            get() = 3

        // Builds the version 3 layout directly without calling migrateSteps. That is why
        // description, linkType and gradient already appear in bannerDefault here.
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // idIfFavourite is the primary key, so each id can be stored as a favourite only once,
            // while position may repeat.
            driver.execute(
                null,
                """
                |CREATE TABLE favoriteRalverex (
                |    position       INTEGER NOT NULL,
                |    idIfFavourite  INTEGER NOT NULL PRIMARY KEY
                |)
                """.trimMargin(),
                0
            )
            // price is the only column and the primary key, so each price value appears at most
            // once.
            driver.execute(null, """
                |CREATE TABLE filterDb (
                |    price  INTEGER NOT NULL PRIMARY KEY
                |)
                """.trimMargin(), 0)
            // Rows are unique per pair of position and type, so the same position can hold one row
            // for each type, and id may repeat.
            driver.execute(
                null,
                """
                |CREATE TABLE ralverex(
                |    position    INTEGER NOT NULL,
                |    type        TEXT NOT NULL,
                |    id          INTEGER NOT NULL,
                |    codeName    TEXT,
                |    name        TEXT NOT NULL,
                |    price       INTEGER,
                |    imageUrl    TEXT,
                |    subtitle    TEXT NOT NULL,
                |    prizeText   TEXT,
                |    maxPrize    INTEGER,
                |    orientation TEXT NOT NULL,
                |    PRIMARY KEY (position, type)
                |)
                """.trimMargin(),
                0
            )
            // Keyed by position alone, so each position holds at most one family banner.
            driver.execute(
                null,
                """
                |CREATE TABLE bannerFamily(
                |    position    INTEGER NOT NULL PRIMARY KEY,
                |    imageUrl    TEXT,
                |    headline    TEXT NOT NULL,
                |    family      TEXT NOT NULL,
                |    description TEXT,
                |    contentType TEXT,
                |    theme       TEXT NOT NULL,
                |    buttonText  TEXT NOT NULL,
                |    price       INTEGER,
                |    ralverexId  INTEGER
                |)
                """.trimMargin(),
                0
            )
            driver.execute(
                null,
                """
                |CREATE TABLE bannerDefault(
                |    position    INTEGER NOT NULL PRIMARY KEY,
                |    imageUrl    TEXT,
                |    buttonText  TEXT NOT NULL,
                |    contentType TEXT,
                |    name        TEXT NOT NULL,
                |    theme       TEXT NOT NULL,
                |    link        TEXT,
                |    deeplink    TEXT,
                |    ralverexId  INTEGER,
                |    description TEXT,
                |    linkType TEXT,
                |    gradient INTEGER
                |)
                """.trimMargin(),
                0
            )
            // Lookups by ralverex id would otherwise scan the whole table, because id is not part
            // of the primary key.
            driver.execute(null, "CREATE INDEX ralverex_id ON ralverex(id)", 0)
            return QueryResult.Unit
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.Value<Unit> {
            // Only callbacks with afterVersion in [oldVersion, newVersion) run, in ascending
            // order. For example, 1 to 3 runs the callbacks for 1 and 2. Each one runs after the
            // migrateSteps up to its afterVersion + 1 have been applied.
            var lastVersion = oldVersion
            // Callbacks outside the range are dropped. sortedWith is stable, so callbacks that
            // share an afterVersion keep their given order.
            callbacks.filter { it.afterVersion in oldVersion until newVersion }
                .sortedWith(
                    Comparator { o1, o2 ->
                        compareValues(o1.afterVersion, o2.afterVersion)
                    }
                ).forEach { callbackToApply ->
                    migrateSteps(driver, lastVersion, callbackToApply.afterVersion + 1)
                    callbackToApply.block(driver)
                    lastVersion = callbackToApply.afterVersion + 1
                }
            // Covers the versions after the last callback, or the whole range when no callback
            // matched. For example, 1 to 3 with a single callback at 1 leaves 2 to 3 here, adding
            // linkType and gradient.
            if (lastVersion < newVersion) {
                migrateSteps(driver, lastVersion, newVersion)
            }
            return QueryResult.Unit
        }

        private fun migrateSteps(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long
        ): QueryResult.Value<Unit> {
            // Each step runs only when its boundary is crossed, that is when oldVersion is at most
            // the step's start and newVersion is above it. A call from 3 to 3 runs nothing.
            if (oldVersion <= 1 && newVersion > 1) {
                driver.execute(null, "ALTER TABLE bannerDefault ADD COLUMN description TEXT", 0)
            }
            // Version 3 adds both columns within one step, so they are always added together.
            if (oldVersion <= 2 && newVersion > 2) {
                driver.execute(null, "ALTER TABLE bannerDefault ADD COLUMN linkType TEXT", 0)
                driver.execute(null, "ALTER TABLE bannerDefault ADD COLUMN gradient INTEGER", 0)
            }
            return QueryResult.Unit
        }
    }
}
