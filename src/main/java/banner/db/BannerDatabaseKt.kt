/*
 * Entry points declared on the KClass of the Database companion. toSchema hands out the
 * BannerDatabaseImpl schema used to create or migrate a driver's database, and newBannerDatabase
 * builds the implementation over a driver and three column adapters.
 */
package banner.db

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.ralverex.db.BannerDefault
import app.ralverex.db.BannerFamily
import app.ralverex.db.Database
import app.ralverex.db.Ralverex
import kotlin.reflect.KClass

/**
 * Returns the one Schema object, so every call yields the same instance.
 */
fun KClass<Database.Companion>.toSchema(): SqlSchema<QueryResult.Value<Unit>> = BannerDatabaseImpl.Schema


@Suppress("FunctionName")
fun KClass<Database.Companion>.newBannerDatabase(
    driver: SqlDriver,
    bannerDefaultAdapter: BannerDefault.BannerDefaultAdapter,
    bannerFamilyAdapter: BannerFamily.BannerFamilyAdapter,
    ralverexAdapter: Ralverex.RalverexAdapter
): Database = BannerDatabaseImpl(driver, bannerDefaultAdapter, bannerFamilyAdapter, ralverexAdapter)
