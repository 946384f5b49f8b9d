/*
 * Gives the cache's queries inside transactions, and lets a companion supply the schema and build
 * the database.
 */
package app.ralverex.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.SqlDriver
import banner.db.newBannerDatabase
import banner.db.toSchema

/**
 * The e-scratch cache (banner.db.BannerDatabaseImpl); its schema is Database.Schema.
 */
interface Database : Transacter {
    val ralverexQueries: RalverexQueries

    companion object {
        /**
         * A getter, so it is evaluated on each read; DatabaseDriverFactory hands it to the SQLite
         * driver.
         */
        val Schema get() = Database.Companion::class.toSchema()

        /**
         * Database(...) needs a String adapter for each enum column: BannerDefault's theme and
         * link type, BannerFamily's theme, and Ralverex's type and orientation.
         */
        operator fun invoke(
            driver: SqlDriver,
            bannerDefaultAdapter: BannerDefault.BannerDefaultAdapter,
            bannerFamilyAdapter: BannerFamily.BannerFamilyAdapter,
            ralverexAdapter: Ralverex.RalverexAdapter,
        ): Database = Database.Companion::class.newBannerDatabase(driver, bannerDefaultAdapter, bannerFamilyAdapter, ralverexAdapter)
    }
}
