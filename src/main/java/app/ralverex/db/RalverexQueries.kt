/*
 * Gives typed reads and writes over the bannerDefault, bannerFamily, ralverex, favoriteRalverex
 * and filterDb tables on top of a SQLDelight SqlDriver. Each read builds a Query from fixed SQL
 * and a cursor lambda. The lambda pulls columns by index, decodes enum text through the injected
 * adapters and hands the values to a caller mapper. The SQL runs only when the caller executes or
 * observes that Query. Each write binds arguments by zero-based index, runs driver.execute, then
 * calls notifyQueries with the table it touched, which re-runs any live Query listening on that
 * table. The ralverex list reads join favoriteRalverex by id, and the price-filtered variants size
 * their IN list from the collection passed in.
 */
package app.ralverex.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.home.GameCategory
import app.home.LinkOpenMode
import app.home.ThemeMode
import ralverex.detail.Orientation

/**
 * Reads and writes the banner, ralverex, favourite and price-filter tables. Enum-typed columns are
 * stored as text through the adapters passed in, and the same adapter has to encode on write and
 * decode on read. Each write notifies the table it changed, and each query listens on the tables
 * it reads.
 */
class RalverexQueries(
    driver: SqlDriver,
    private val bannerFamilyAdapter: BannerFamily.BannerFamilyAdapter,
    private val bannerDefaultAdapter: BannerDefault.BannerDefaultAdapter,
    private val ralverexAdapter: Ralverex.RalverexAdapter,
) : TransacterImpl(driver) {
    /**
     * Cursor indices follow the SELECT list, so index 5 is theme, 10 is linkType and 11 is
     * gradient. Adding or moving a column means changing the SELECT, these indices and the mapper
     * signature together. Columns read with !! (position, buttonText, name, theme) throw a
     * NullPointerException if the stored value is NULL. A NULL linkType stays null and never
     * reaches the adapter. The first Query argument is the statement identifier the driver may use
     * to cache the prepared statement, and no other statement in this class uses the same number.
     */
    public fun <T : Any> getBannerDefaultList(mapper: (
        position: Long,
        imageUrl: String?,
        buttonText: String,
        contentType: String?,
        name: String,
        theme: ThemeMode,
        link: String?,
        deeplink: String?,
        ralverexId: Long?,
        description: String?,
        linkType: LinkOpenMode?,
        gradient: Boolean?,
    ) -> T): Query<T> = Query(-1721441922, arrayOf("bannerDefault"), driver,
      "DrariraDatabase.sq", "getBannerDefaultList", """
      |SELECT bannerDefault.position, bannerDefault.imageUrl, bannerDefault.buttonText, bannerDefault.contentType, bannerDefault.name, bannerDefault.theme, bannerDefault.link, bannerDefault.deeplink, bannerDefault.ralverexId, bannerDefault.description, bannerDefault.linkType, bannerDefault.gradient FROM bannerDefault ORDER BY position ASC
      """.trimMargin()) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1),
        cursor.getString(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        bannerDefaultAdapter.themeAdapter.decode(cursor.getString(5)!!),
        cursor.getString(6),
        cursor.getString(7),
        cursor.getLong(8),
        cursor.getString(9),
        cursor.getString(10)?.let { bannerDefaultAdapter.linkTypeAdapter.decode(it) },
        cursor.getBoolean(11)
      )
    }

    /**
     * Convenience overload whose mapper builds BannerDefault from the twelve columns in the order
     * they are selected, so callers get plain data objects ordered by position ascending. Its
     * arguments are positional, and several adjacent ones share the type String?, so swapping two
     * of them still compiles; the order must match the BannerDefault constructor.
     */
    public fun getBannerDefaultList(): Query<BannerDefault> = getBannerDefaultList { position, imageUrl,
        buttonText, contentType, name, theme, link, deeplink, ralverexId, description, linkType,
        gradient ->
      BannerDefault(
        position,
        imageUrl,
        buttonText,
        contentType,
        name,
        theme,
        link,
        deeplink,
        ralverexId,
        description,
        linkType,
        gradient
      )
    }

    /**
     * price and ralverexId are nullable Longs and pass through as null. theme must be non-null and
     * is decoded by bannerFamilyAdapter. Rows come back in ascending position.
     */
    public fun <T : Any> getBannerFamilyList(mapper: (
        position: Long,
        imageUrl: String?,
        headline: String,
        family: String,
        description: String?,
        contentType: String?,
        theme: ThemeMode,
        buttonText: String,
        price: Long?,
        ralverexId: Long?,
    ) -> T): Query<T> = Query(-1736776893, arrayOf("bannerFamily"), driver,
      "DrariraDatabase.sq", "getBannerFamilyList", """
      |SELECT bannerFamily.position, bannerFamily.imageUrl, bannerFamily.headline, bannerFamily.family, bannerFamily.description, bannerFamily.contentType, bannerFamily.theme, bannerFamily.buttonText, bannerFamily.price, bannerFamily.ralverexId FROM bannerFamily ORDER BY position ASC
      """.trimMargin()) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1),
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getString(4),
        cursor.getString(5),
        bannerFamilyAdapter.themeAdapter.decode(cursor.getString(6)!!),
        cursor.getString(7)!!,
        cursor.getLong(8),
        cursor.getLong(9)
      )
    }

    /**
     * Builds BannerFamily values positionally. price and ralverexId are both Long? and sit side by
     * side, so swapping them in this call would still compile; their order must follow the
     * BannerFamily constructor.
     */
    public fun getBannerFamilyList(): Query<BannerFamily> = getBannerFamilyList { position, imageUrl,
        headline, family, description, contentType, theme, buttonText, price, ralverexId ->
      BannerFamily(
        position,
        imageUrl,
        headline,
        family,
        description,
        contentType,
        theme,
        buttonText,
        price,
        ralverexId
      )
    }

    /**
     * type and orientation are stored as text and decoded by ralverexAdapter. Both are read with
     * !!, as are position, id, name and subtitle.
     */
    public fun <T : Any> getRalverexById(
        id: Long,
        type: GameCategory,
        mapper: (
          position: Long,
          type: GameCategory,
          id: Long,
          codeName: String?,
          name: String,
          price: Long?,
          imageUrl: String?,
          subtitle: String,
          prizeText: String?,
          maxPrize: Long?,
          orientation: Orientation,
        ) -> T,
    ): Query<T> = RalverexByIdQuery(id, type) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        ralverexAdapter.typeAdapter.decode(cursor.getString(1)!!),
        cursor.getLong(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getLong(5),
        cursor.getString(6),
        cursor.getString(7)!!,
        cursor.getString(8),
        cursor.getLong(9),
        ralverexAdapter.orientationAdapter.decode(cursor.getString(10)!!)
      )
    }

    /**
     * type_ and id_ carry the values read back from the row, and the underscores keep the lambda
     * from shadowing the function's own id and type. Because the WHERE filters on both, they equal
     * the arguments. With LIMIT 1 the Query yields at most one row, and an id stored only under
     * another type yields none.
     */
    public fun getRalverexById(id: Long, type: GameCategory): Query<Ralverex> = getRalverexById(id, type)
        { position, type_, id_, codeName, name, price, imageUrl, subtitle, prizeText, maxPrize,
        orientation ->
      Ralverex(
        position,
        type_,
        id_,
        codeName,
        name,
        price,
        imageUrl,
        subtitle,
        prizeText,
        maxPrize,
        orientation
      )
    }

    /**
     * The result is a single Long: the number of ralverex rows of that type, 0 when none exist.
     */
    public fun getRalverexCountByType(type: GameCategory): Query<Long> =
        RalverexCountByTypeQuery(type) { cursor ->
      cursor.getLong(0)!!
    }

    /**
     * Only favourited rows come back. Each ralverex row of the given type is paired with every
     * favoriteRalverex entry whose idIfFavourite equals its id, so idIfFavourite in the mapper
     * always equals id. Example: favourites (position 1, id 7) and (position 2, id 9) give the id
     * 9 row first, then the id 7 row.
     */
    public fun <T : Any> getRalverexFavoriteList(type: GameCategory, mapper: (
        position: Long,
        type: GameCategory,
        id: Long,
        codeName: String?,
        name: String,
        price: Long?,
        imageUrl: String?,
        subtitle: String,
        prizeText: String?,
        maxPrize: Long?,
        orientation: Orientation,
        idIfFavourite: Long,
    ) -> T): Query<T> = RalverexFavoriteListQuery(type) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        ralverexAdapter.typeAdapter.decode(cursor.getString(1)!!),
        cursor.getLong(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getLong(5),
        cursor.getString(6),
        cursor.getString(7)!!,
        cursor.getString(8),
        cursor.getLong(9),
        ralverexAdapter.orientationAdapter.decode(cursor.getString(10)!!),
        cursor.getLong(11)!!
      )
    }

    /**
     * Returns the same rows in the same order as getAllRalverexListNaturalOrder. This one
     * qualifies ralverex.type in its WHERE clause.
     */
    public fun <T : Any> getRalverexList(type: GameCategory, mapper: (
        position: Long,
        type: GameCategory,
        id: Long,
        codeName: String?,
        name: String,
        price: Long?,
        imageUrl: String?,
        subtitle: String,
        prizeText: String?,
        maxPrize: Long?,
        orientation: Orientation,
        idIfFavourite: Long?,
    ) -> T): Query<T> = RalverexListQuery(type) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        ralverexAdapter.typeAdapter.decode(cursor.getString(1)!!),
        cursor.getLong(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getLong(5),
        cursor.getString(6),
        cursor.getString(7)!!,
        cursor.getString(8),
        cursor.getLong(9),
        ralverexAdapter.orientationAdapter.decode(cursor.getString(10)!!),
        cursor.getLong(11)
      )
    }

    /**
     * Returns every stored idIfFavourite regardless of type. There is no ORDER BY, so the order is
     * whatever the database yields. It listens on favoriteRalverex only, so ralverex inserts or
     * deletes do not re-run it.
     */
    public fun getFavoriteRalverexIds(): Query<Long> =
        Query(505270098, arrayOf("favoriteRalverex"), driver,
      "DrariraDatabase.sq", "getFavoriteRalverexIds",
      "SELECT idIfFavourite FROM favoriteRalverex") { cursor ->
      cursor.getLong(0)!!
    }

    /**
     * Reads the saved price filters smallest first, and a NULL price would throw at the !!. It
     * listens on filterDb, so insertFilter and deleteFilters re-run it.
     */
    public fun getFilters(): Query<Long> =
        Query(2009730950, arrayOf("filterDb"), driver, "DrariraDatabase.sq",
      "getFilters", """
      |SELECT filterDb.price FROM filterDb ORDER BY price ASC
      """.trimMargin()) { cursor ->
      cursor.getLong(0)!!
    }

    /**
     * Removes every bannerDefault row unconditionally; getBannerDefaultList then yields an empty
     * list until rows are inserted again.
     */
    public fun deleteBannerDefault() {
      // The last argument is the bound-parameter count. It is 0 because the statement has no
      // placeholders, so no binder block is passed.
      driver.execute(-1670170903, """DELETE FROM bannerDefault""", 0)
      // Outside a transaction, notifyQueries notifies bannerDefault listeners at once. Inside one,
      // it records the table and listeners fire after the transaction completes, so a delete
      // followed by inserts in one transaction wakes observers once rather than per statement.
      notifyQueries(-1670170903) { emit ->
        emit("bannerDefault")
      }
    }

    /**
     * Appends one row. Binder indices are zero-based and map to the ? placeholders left to right.
     * The count 12 must equal the number of placeholders and the number of bind calls.
     */
    public fun insertBannerDefault(bannerDefault: BannerDefault) {
      driver.execute(1188372635, """
          |INSERT INTO bannerDefault (position, imageUrl, buttonText, contentType, name, theme, link, deeplink, ralverexId, description, linkType, gradient) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
          """.trimMargin(), 12) {
        // Index 0 is position, the column getBannerDefaultList sorts on.
        bindLong(0, bannerDefault.position)
        bindString(1, bannerDefault.imageUrl)
        bindString(2, bannerDefault.buttonText)
        bindString(3, bannerDefault.contentType)
        bindString(4, bannerDefault.name)
        // Encoded with bannerDefaultAdapter, not bannerFamilyAdapter, because getBannerDefaultList
        // decodes column 5 through bannerDefaultAdapter.themeAdapter.
        bindString(5, bannerDefaultAdapter.themeAdapter.encode(bannerDefault.theme))
        bindString(6, bannerDefault.link)
        bindString(7, bannerDefault.deeplink)
        // ralverexId is Long?, and null binds SQL NULL; getLong on the read side returns null for
        // that row.
        bindLong(8, bannerDefault.ralverexId)
        bindString(9, bannerDefault.description)
        // linkType is optional. A null skips the adapter and binds NULL, matching the ?.let on the
        // read side.
        bindString(10, bannerDefault.linkType?.let { bannerDefaultAdapter.linkTypeAdapter.encode(it)
            })
        // gradient is Boolean?; bindBoolean stores it as an integer or NULL, and getBoolean turns
        // it back into Boolean?.
        bindBoolean(11, bannerDefault.gradient)
      }
      // Emits only bannerDefault, so queries on the other tables are not re-run by this insert.
      notifyQueries(1188372635) { emit ->
        emit("bannerDefault")
      }
    }

    /**
     * Clears bannerFamily completely; getBannerFamilyList then yields an empty list until
     * insertBannerFamily adds rows.
     */
    public fun deleteBannerFamily() {
      // No placeholders, so the parameter count is 0 and no binder is given.
      driver.execute(-554285636, """DELETE FROM bannerFamily""", 0)
      notifyQueries(-554285636) { emit ->
        emit("bannerFamily")
      }
    }

    /**
     * Only rows of the given type are removed, and favoriteRalverex is left untouched. Favourites
     * therefore join again by id once ralverex rows with those ids are inserted.
     */
    public fun deleteRalverexByType(type: GameCategory) {
      // The WHERE compares stored text with typeAdapter's current encoding of the type. If that
      // encoding changes, rows written with the old text no longer match and are not deleted.
      driver.execute(-1779329408, """DELETE FROM ralverex WHERE type = ?""", 1) {
        bindString(0, ralverexAdapter.typeAdapter.encode(type))
      }
      // Notifies ralverex only. Every list, by-id and count query listens on ralverex, so all of
      // them re-run, including those for other types.
      notifyQueries(-1779329408) { emit ->
        emit("ralverex")
      }
    }

    /**
     * Ten placeholders, ten binds and the count 10 move together, and they must stay in step with
     * getBannerFamilyList's SELECT if a column is added.
     */
    public fun insertBannerFamily(bannerFamily: BannerFamily) {
      driver.execute(-323527222, """
          |INSERT INTO bannerFamily (position, imageUrl, headline, family, description, contentType, theme, buttonText, price, ralverexId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
          """.trimMargin(), 10) {
        bindLong(0, bannerFamily.position)
        bindString(1, bannerFamily.imageUrl)
        bindString(2, bannerFamily.headline)
        bindString(3, bannerFamily.family)
        bindString(4, bannerFamily.description)
        bindString(5, bannerFamily.contentType)
        // Encoded with bannerFamilyAdapter; getBannerFamilyList reads column 6 back through the
        // same adapter.
        bindString(6, bannerFamilyAdapter.themeAdapter.encode(bannerFamily.theme))
        bindString(7, bannerFamily.buttonText)
        // price and ralverexId bind NULL when absent and come back as null from getLong.
        bindLong(8, bannerFamily.price)
        bindLong(9, bannerFamily.ralverexId)
      }
      // Emits bannerFamily only; the banner and ralverex queries are unaffected.
      notifyQueries(-323527222) { emit ->
        emit("bannerFamily")
      }
    }

    /**
     * Clearing favourites notifies favoriteRalverex, which every joined list query listens on.
     */
    public fun deleteFavoriteRalverex() {
      // Drops every favourite for every type at once, as there is no WHERE clause.
      driver.execute(132625867, """DELETE FROM favoriteRalverex""", 0)
      // After this, getRalverexFavoriteList returns no rows, and the LEFT JOIN lists give null
      // idIfFavourite for every row while still returning all ralverex rows.
      notifyQueries(132625867) { emit ->
        emit("favoriteRalverex")
      }
    }

    /**
     * Writes one ralverex row. The type is stored as encoded text, and deleteRalverexByType,
     * getRalverexById, the count and every list query compare against that same text. A row is
     * therefore only found by type through typeAdapter.encode.
     */
    public fun insertRalverex(ralverex: Ralverex) {
      driver.execute(1969302543, """
          |INSERT INTO ralverex (position, type, id, codeName, name, price, imageUrl, subtitle, prizeText, maxPrize, orientation) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
          """.trimMargin(), 11) {
        bindLong(0, ralverex.position)
        // The WHERE type = ? reads depend on this encoding matching the one they bind.
        bindString(1, ralverexAdapter.typeAdapter.encode(ralverex.type))
        // id is the value favoriteRalverex.idIfFavourite is joined on, and getRalverexById looks
        // rows up by it together with type.
        bindLong(2, ralverex.id)
        bindString(3, ralverex.codeName)
        bindString(4, ralverex.name)
        // price is Long?. A NULL here keeps the row out of every price-filtered query, since NULL
        // never matches IN.
        bindLong(5, ralverex.price)
        bindString(6, ralverex.imageUrl)
        bindString(7, ralverex.subtitle)
        bindString(8, ralverex.prizeText)
        // maxPrize is Long?; it is the sort key of the Prize queries and may be NULL.
        bindLong(9, ralverex.maxPrize)
        // orientation is decoded with !! on every read, so the stored text must be something
        // orientationAdapter.decode accepts.
        bindString(10, ralverexAdapter.orientationAdapter.encode(ralverex.orientation))
      }
      // Each insert notifies separately. Inserting n rows outside a transaction re-runs listening
      // queries n times; inside one, they run once after it completes.
      notifyQueries(1969302543) { emit ->
        emit("ralverex")
      }
    }

    /**
     * Removes all saved price filters, after which getFilters returns an empty list.
     */
    public fun deleteFilters() {
      driver.execute(841301103, """DELETE FROM filterDb""", 0)
      notifyQueries(841301103) { emit ->
        emit("filterDb")
      }
    }

    /**
     * Nothing here checks for an existing idIfFavourite. A repeated id makes the joined lists
     * return that ralverex row more than once.
     */
    public fun insertFavoriteRalverex(favoriteRalverex: FavoriteRalverex) {
      // Two placeholders, position then idIfFavourite, with a count of 2.
      driver.execute(1163628214, """
          |INSERT INTO favoriteRalverex (position, idIfFavourite) VALUES (?, ?)
          """.trimMargin(), 2) {
        // position is what getRalverexFavoriteList sorts on, highest first, so a larger position
        // shows earlier there.
        bindLong(0, favoriteRalverex.position)
        // idIfFavourite is matched against ralverex.id. A value with no ralverex row of the
        // queried type joins nothing, though getFavoriteRalverexIds still returns it.
        bindLong(1, favoriteRalverex.idIfFavourite)
      }
      // Notifies favoriteRalverex, which re-runs the joined list queries and
      // getFavoriteRalverexIds but not getRalverexById or the count query.
      notifyQueries(1163628214) { emit ->
        emit("favoriteRalverex")
      }
    }

    /**
     * Ordered by ralverex.position. idIfFavourite is null for rows with no favourite entry.
     */
    public fun <T : Any> getAllRalverexListNaturalOrder(type: GameCategory, mapper: (
        position: Long,
        type: GameCategory,
        id: Long,
        codeName: String?,
        name: String,
        price: Long?,
        imageUrl: String?,
        subtitle: String,
        prizeText: String?,
        maxPrize: Long?,
        orientation: Orientation,
        idIfFavourite: Long?,
    ) -> T): Query<T> = RalverexListNaturalOrderQuery(type) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        ralverexAdapter.typeAdapter.decode(cursor.getString(1)!!),
        cursor.getLong(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getLong(5),
        cursor.getString(6),
        cursor.getString(7)!!,
        cursor.getString(8),
        cursor.getLong(9),
        ralverexAdapter.orientationAdapter.decode(cursor.getString(10)!!),
        cursor.getLong(11)
      )
    }

    /**
     * Stores one price value at index 0.
     */
    public fun insertFilter(filterDb: PriceFilter) {
      // The PriceFilter parameter is named filterDb after the table; its price field is the only
      // column written.
      driver.execute(-121303278, """INSERT INTO filterDb (price) VALUES (?)""", 1) {
        bindLong(0, filterDb.price)
      }
      // Only getFilters listens on filterDb, so the filtered ralverex lists do not re-run when a
      // filter is added. Callers pass a new priceList instead.
      notifyQueries(-121303278) { emit ->
        emit("filterDb")
      }
    }

    /**
     * Same join and rows as getAllRalverexListNaturalOrder, sorted by price ascending. In SQLite,
     * NULL prices sort first in ascending order, and rows with equal price have no defined order
     * between them.
     */
    public fun <T : Any> getAllRalverexListPriceAsc(type: GameCategory, mapper: (
        position: Long,
        type: GameCategory,
        id: Long,
        codeName: String?,
        name: String,
        price: Long?,
        imageUrl: String?,
        subtitle: String,
        prizeText: String?,
        maxPrize: Long?,
        orientation: Orientation,
        idIfFavourite: Long?,
    ) -> T): Query<T> = RalverexListPriceAscQuery(type) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        ralverexAdapter.typeAdapter.decode(cursor.getString(1)!!),
        cursor.getLong(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getLong(5),
        cursor.getString(6),
        cursor.getString(7)!!,
        cursor.getString(8),
        cursor.getLong(9),
        ralverexAdapter.orientationAdapter.decode(cursor.getString(10)!!),
        cursor.getLong(11)
      )
    }

    /**
     * Descending price order. In SQLite, NULL prices come last here, and ties have no defined
     * order.
     */
    public fun <T : Any> getAllRalverexListPriceDesc(type: GameCategory, mapper: (
        position: Long,
        type: GameCategory,
        id: Long,
        codeName: String?,
        name: String,
        price: Long?,
        imageUrl: String?,
        subtitle: String,
        prizeText: String?,
        maxPrize: Long?,
        orientation: Orientation,
        idIfFavourite: Long?,
    ) -> T): Query<T> = RalverexListPriceDescQuery(type) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        ralverexAdapter.typeAdapter.decode(cursor.getString(1)!!),
        cursor.getLong(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getLong(5),
        cursor.getString(6),
        cursor.getString(7)!!,
        cursor.getString(8),
        cursor.getLong(9),
        ralverexAdapter.orientationAdapter.decode(cursor.getString(10)!!),
        cursor.getLong(11)
      )
    }

    /**
     * Sorts by maxPrize ascending instead of price; rows with a NULL maxPrize sort first under
     * SQLite. The cursor lambda matches the other list variants, because all of them select the
     * same twelve columns.
     */
    public fun <T : Any> getAllRalverexListPrizeAsc(type: GameCategory, mapper: (
        position: Long,
        type: GameCategory,
        id: Long,
        codeName: String?,
        name: String,
        price: Long?,
        imageUrl: String?,
        subtitle: String,
        prizeText: String?,
        maxPrize: Long?,
        orientation: Orientation,
        idIfFavourite: Long?,
    ) -> T): Query<T> = RalverexListPrizeAscQuery(type) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        ralverexAdapter.typeAdapter.decode(cursor.getString(1)!!),
        cursor.getLong(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getLong(5),
        cursor.getString(6),
        cursor.getString(7)!!,
        cursor.getString(8),
        cursor.getLong(9),
        ralverexAdapter.orientationAdapter.decode(cursor.getString(10)!!),
        cursor.getLong(11)
      )
    }

    /**
     * maxPrize descending. NULL maxPrize rows come last under SQLite, and equal values have no
     * defined order.
     */
    public fun <T : Any> getAllRalverexListPrizeDesc(type: GameCategory, mapper: (
        position: Long,
        type: GameCategory,
        id: Long,
        codeName: String?,
        name: String,
        price: Long?,
        imageUrl: String?,
        subtitle: String,
        prizeText: String?,
        maxPrize: Long?,
        orientation: Orientation,
        idIfFavourite: Long?,
    ) -> T): Query<T> = RalverexListPrizeDescQuery(type) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        ralverexAdapter.typeAdapter.decode(cursor.getString(1)!!),
        cursor.getLong(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getLong(5),
        cursor.getString(6),
        cursor.getString(7)!!,
        cursor.getString(8),
        cursor.getLong(9),
        ralverexAdapter.orientationAdapter.decode(cursor.getString(10)!!),
        cursor.getLong(11)
      )
    }

    /**
     * Keeps rows whose price is one of priceList's values, ordered by ralverex.position. A row
     * with a NULL price is never returned.
     */
    public fun <T : Any> getAllRalverexListWithFilterAndNaturalOrder(
        type: GameCategory,
        priceList: Collection<Long>,
        mapper: (
          position: Long,
          type: GameCategory,
          id: Long,
          codeName: String?,
          name: String,
          price: Long?,
          imageUrl: String?,
          subtitle: String,
          prizeText: String?,
          maxPrize: Long?,
          orientation: Orientation,
          idIfFavourite: Long?,
        ) -> T,
    ): Query<T> = FilteredRalverexListNaturalOrderQuery(type, priceList) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        ralverexAdapter.typeAdapter.decode(cursor.getString(1)!!),
        cursor.getLong(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getLong(5),
        cursor.getString(6),
        cursor.getString(7)!!,
        cursor.getString(8),
        cursor.getLong(9),
        ralverexAdapter.orientationAdapter.decode(cursor.getString(10)!!),
        cursor.getLong(11)
      )
    }

    /**
     * Filtered like getAllRalverexListWithFilterAndNaturalOrder, then ordered by price ascending
     * with no tie-breaker.
     */
    public fun <T : Any> getAllRalverexListWithFilterAndPriceAsc(
        type: GameCategory,
        priceList: Collection<Long>,
        mapper: (
          position: Long,
          type: GameCategory,
          id: Long,
          codeName: String?,
          name: String,
          price: Long?,
          imageUrl: String?,
          subtitle: String,
          prizeText: String?,
          maxPrize: Long?,
          orientation: Orientation,
          idIfFavourite: Long?,
        ) -> T,
    ): Query<T> = FilteredRalverexListPriceAscQuery(type, priceList) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        ralverexAdapter.typeAdapter.decode(cursor.getString(1)!!),
        cursor.getLong(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getLong(5),
        cursor.getString(6),
        cursor.getString(7)!!,
        cursor.getString(8),
        cursor.getLong(9),
        ralverexAdapter.orientationAdapter.decode(cursor.getString(10)!!),
        cursor.getLong(11)
      )
    }

    /**
     * Filtered like getAllRalverexListWithFilterAndNaturalOrder, then ordered by price descending
     * with no tie-breaker.
     */
    public fun <T : Any> getAllRalverexListWithFilterAndPriceDesc(
        type: GameCategory,
        priceList: Collection<Long>,
        mapper: (
          position: Long,
          type: GameCategory,
          id: Long,
          codeName: String?,
          name: String,
          price: Long?,
          imageUrl: String?,
          subtitle: String,
          prizeText: String?,
          maxPrize: Long?,
          orientation: Orientation,
          idIfFavourite: Long?,
        ) -> T,
    ): Query<T> = FilteredRalverexListPriceDescQuery(type, priceList) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        ralverexAdapter.typeAdapter.decode(cursor.getString(1)!!),
        cursor.getLong(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getLong(5),
        cursor.getString(6),
        cursor.getString(7)!!,
        cursor.getString(8),
        cursor.getLong(9),
        ralverexAdapter.orientationAdapter.decode(cursor.getString(10)!!),
        cursor.getLong(11)
      )
    }

    /**
     * Keeps only rows whose price is in priceList, then sorts by maxPrize ascending. A row whose
     * price is in the list but whose maxPrize is NULL still appears, sorted first under SQLite.
     */
    public fun <T : Any> getAllRalverexListWithFilterAndPrizeAsc(
        type: GameCategory,
        priceList: Collection<Long>,
        mapper: (
          position: Long,
          type: GameCategory,
          id: Long,
          codeName: String?,
          name: String,
          price: Long?,
          imageUrl: String?,
          subtitle: String,
          prizeText: String?,
          maxPrize: Long?,
          orientation: Orientation,
          idIfFavourite: Long?,
        ) -> T,
    ): Query<T> = FilteredRalverexListPrizeAscQuery(type, priceList) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        ralverexAdapter.typeAdapter.decode(cursor.getString(1)!!),
        cursor.getLong(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getLong(5),
        cursor.getString(6),
        cursor.getString(7)!!,
        cursor.getString(8),
        cursor.getLong(9),
        ralverexAdapter.orientationAdapter.decode(cursor.getString(10)!!),
        cursor.getLong(11)
      )
    }

    /**
     * Same price filter, sorted by maxPrize descending, with NULL maxPrize rows last under SQLite
     * and no tie-breaker.
     */
    public fun <T : Any> getAllRalverexListWithFilterAndPrizeDesc(
        type: GameCategory,
        priceList: Collection<Long>,
        mapper: (
          position: Long,
          type: GameCategory,
          id: Long,
          codeName: String?,
          name: String,
          price: Long?,
          imageUrl: String?,
          subtitle: String,
          prizeText: String?,
          maxPrize: Long?,
          orientation: Orientation,
          idIfFavourite: Long?,
        ) -> T,
    ): Query<T> = FilteredRalverexListPrizeDescQuery(type, priceList) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        ralverexAdapter.typeAdapter.decode(cursor.getString(1)!!),
        cursor.getLong(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getLong(5),
        cursor.getString(6),
        cursor.getString(7)!!,
        cursor.getString(8),
        cursor.getLong(9),
        ralverexAdapter.orientationAdapter.decode(cursor.getString(10)!!),
        cursor.getLong(11)
      )
    }

    /**
     * Backs getRalverexById. Holding id and type as fields lets execute bind them every time the
     * Query runs, including re-runs triggered by ralverex changes.
     */
    private inner class RalverexByIdQuery<out T : Any>(
      public val id: Long,
      public val type: GameCategory,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      /**
       * Only ralverex is read, so changes to favoriteRalverex do not re-run this query.
       */
      public override fun addListener(listener: Listener) {
        driver.addListener("ralverex", listener = listener)
      }

      /**
       * removeListener must name the same table as addListener so a listener is fully detached.
       */
      public override fun removeListener(listener: Listener) {
        driver.removeListener("ralverex", listener = listener)
      }

      /**
       * Binds id first and the encoded type second, in placeholder order. LIMIT 1 caps the result
       * at one row even if several rows share that id and type.
       */
      public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(314820540, """
      |SELECT ralverex.position, ralverex.type, ralverex.id, ralverex.codeName, ralverex.name, ralverex.price, ralverex.imageUrl, ralverex.subtitle, ralverex.prizeText, ralverex.maxPrize, ralverex.orientation FROM ralverex WHERE id = ? AND type = ? LIMIT 1
      """.trimMargin(), mapper, 2) {
        bindLong(0, id)
        bindString(1, ralverexAdapter.typeAdapter.encode(type))
      }

      /**
       * Label as file name plus query name, used when the Query is printed or logged.
       */
      public override fun toString(): String = "DrariraDatabase.sq:getRalverexById"
    }

    /**
     * Backs getRalverexCountByType. It listens on ralverex only, so changes to favourites never
     * re-run the count.
     */
    private inner class RalverexCountByTypeQuery<out T : Any>(
      public val type: GameCategory,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      /**
       * A ralverex insert or delete of any type re-runs this count, even when the count for this
       * type is unchanged.
       */
      public override fun addListener(listener: Listener) {
        driver.addListener("ralverex", listener = listener)
      }

      public override fun removeListener(listener: Listener) {
        driver.removeListener("ralverex", listener = listener)
      }

      /**
       * COUNT(*) always returns exactly one row, holding 0 when no row has the type, so the !! in
       * getRalverexCountByType never sees NULL.
       */
      public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(863255286, """SELECT COUNT(*) FROM ralverex WHERE type = ?""", mapper,
              1) {
        // Encoded exactly as insertRalverex encodes it. After inserting three rows of one type and
        // one of another, this returns 3 for the first type.
        bindString(0, ralverexAdapter.typeAdapter.encode(type))
      }

      public override fun toString(): String = "DrariraDatabase.sq:getRalverexCountByType"
    }

    /**
     * Backs getRalverexFavoriteList. It listens on both tables, because removing a ralverex row or
     * a favourite entry can each drop a row from the result.
     */
    private inner class RalverexFavoriteListQuery<out T : Any>(
      public val type: GameCategory,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      public override fun addListener(listener: Listener) {
        driver.addListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun removeListener(listener: Listener) {
        driver.removeListener("ralverex", "favoriteRalverex", listener = listener)
      }

      /**
       * The INNER JOIN drops ralverex rows with no favourite entry, so column 11 is never NULL
       * here and is read with !!. Rows come highest favoriteRalverex.position first. A duplicated
       * idIfFavourite repeats the ralverex row.
       */
      public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(-304635324, """
      |SELECT ralverex.position, ralverex.type, ralverex.id, ralverex.codeName, ralverex.name, ralverex.price, ralverex.imageUrl, ralverex.subtitle, ralverex.prizeText, ralverex.maxPrize, ralverex.orientation, favoriteRalverex.idIfFavourite FROM ralverex
      |INNER JOIN favoriteRalverex ON favoriteRalverex.idIfFavourite = ralverex.id
      |WHERE type = ?
      |ORDER BY favoriteRalverex.position DESC
      """.trimMargin(), mapper, 1) {
        bindString(0, ralverexAdapter.typeAdapter.encode(type))
      }

      /**
       * Label used when the Query is printed.
       */
      public override fun toString(): String = "DrariraDatabase.sq:getRalverexFavoriteList"
    }

    /**
     * Backs getRalverexList. It has its own statement identifier, separate from
     * RalverexListNaturalOrderQuery, so the driver caches the two statements independently.
     */
    private inner class RalverexListQuery<out T : Any>(
      public val type: GameCategory,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      /**
       * The query listens on both tables, so adding or clearing favourites re-runs this list even
       * when ralverex itself has not changed.
       */
      public override fun addListener(listener: Listener) {
        driver.addListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun removeListener(listener: Listener) {
        driver.removeListener("ralverex", "favoriteRalverex", listener = listener)
      }

      /**
       * The LEFT JOIN keeps every ralverex row of the type. idIfFavourite is NULL for rows with no
       * favourite entry, which is why the mapper receives Long?. If favoriteRalverex holds the
       * same id twice, the matching ralverex row appears twice.
       */
      public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(315104392, """
      |SELECT ralverex.position, ralverex.type, ralverex.id, ralverex.codeName, ralverex.name, ralverex.price, ralverex.imageUrl, ralverex.subtitle, ralverex.prizeText, ralverex.maxPrize, ralverex.orientation, favoriteRalverex.idIfFavourite FROM ralverex
      |LEFT JOIN favoriteRalverex ON favoriteRalverex.idIfFavourite = ralverex.id
      |WHERE ralverex.type = ?
      |ORDER BY ralverex.position ASC
      """.trimMargin(), mapper, 1) {
        // The single placeholder is the encoded type, so the count passed above is 1.
        bindString(0, ralverexAdapter.typeAdapter.encode(type))
      }

      public override fun toString(): String = "DrariraDatabase.sq:getRalverexList"
    }

    /**
     * Backs getAllRalverexListNaturalOrder; the type field is re-bound on every execution.
     */
    private inner class RalverexListNaturalOrderQuery<out T : Any>(
      public val type: GameCategory,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      public override fun addListener(listener: Listener) {
        driver.addListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun removeListener(listener: Listener) {
        driver.removeListener("ralverex", "favoriteRalverex", listener = listener)
      }

      /**
       * ORDER BY must keep the ralverex qualifier. favoriteRalverex also has a position column
       * (insertFavoriteRalverex writes it), so a bare "position" would be ambiguous in this join.
       */
      public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(1562680388, """
      |SELECT ralverex.position, ralverex.type, ralverex.id, ralverex.codeName, ralverex.name, ralverex.price, ralverex.imageUrl, ralverex.subtitle, ralverex.prizeText, ralverex.maxPrize, ralverex.orientation, favoriteRalverex.idIfFavourite FROM ralverex
      |LEFT JOIN favoriteRalverex ON favoriteRalverex.idIfFavourite = ralverex.id
      |WHERE type = ?
      |ORDER BY ralverex.position ASC
      """.trimMargin(), mapper, 1) {
        bindString(0, ralverexAdapter.typeAdapter.encode(type))
      }

      public override fun toString(): String = "DrariraDatabase.sq:getAllRalverexListNaturalOrder"
    }

    /**
     * Backs getAllRalverexListPriceAsc. Only the ORDER BY differs from the natural-order query, so
     * listeners and binding are the same.
     */
    private inner class RalverexListPriceAscQuery<out T : Any>(
      public val type: GameCategory,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      public override fun addListener(listener: Listener) {
        driver.addListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun removeListener(listener: Listener) {
        driver.removeListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(1185084295, """
      |SELECT ralverex.position, ralverex.type, ralverex.id, ralverex.codeName, ralverex.name, ralverex.price, ralverex.imageUrl, ralverex.subtitle, ralverex.prizeText, ralverex.maxPrize, ralverex.orientation, favoriteRalverex.idIfFavourite FROM ralverex
      |LEFT JOIN favoriteRalverex ON favoriteRalverex.idIfFavourite = ralverex.id
      |WHERE type = ?
      |ORDER BY price ASC
      """.trimMargin(), mapper, 1) {
        bindString(0, ralverexAdapter.typeAdapter.encode(type))
      }

      public override fun toString(): String = "DrariraDatabase.sq:getAllRalverexListPriceAsc"
    }

    /**
     * Backs getAllRalverexListPriceDesc; listeners and binding match the ascending variant.
     */
    private inner class RalverexListPriceDescQuery<out T : Any>(
      public val type: GameCategory,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      public override fun addListener(listener: Listener) {
        driver.addListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun removeListener(listener: Listener) {
        driver.removeListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(-1917016005, """
      |SELECT ralverex.position, ralverex.type, ralverex.id, ralverex.codeName, ralverex.name, ralverex.price, ralverex.imageUrl, ralverex.subtitle, ralverex.prizeText, ralverex.maxPrize, ralverex.orientation, favoriteRalverex.idIfFavourite FROM ralverex
      |LEFT JOIN favoriteRalverex ON favoriteRalverex.idIfFavourite = ralverex.id
      |WHERE type = ?
      |ORDER BY price DESC
      """.trimMargin(), mapper, 1) {
        bindString(0, ralverexAdapter.typeAdapter.encode(type))
      }

      public override fun toString(): String = "DrariraDatabase.sq:getAllRalverexListPriceDesc"
    }

    /**
     * Backs getAllRalverexListPrizeAsc, which sorts on maxPrize rather than price.
     */
    private inner class RalverexListPrizeAscQuery<out T : Any>(
      public val type: GameCategory,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      public override fun addListener(listener: Listener) {
        driver.addListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun removeListener(listener: Listener) {
        driver.removeListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(1206325278, """
      |SELECT ralverex.position, ralverex.type, ralverex.id, ralverex.codeName, ralverex.name, ralverex.price, ralverex.imageUrl, ralverex.subtitle, ralverex.prizeText, ralverex.maxPrize, ralverex.orientation, favoriteRalverex.idIfFavourite FROM ralverex
      |LEFT JOIN favoriteRalverex ON favoriteRalverex.idIfFavourite = ralverex.id
      |WHERE type = ?
      |ORDER BY maxPrize ASC
      """.trimMargin(), mapper, 1) {
        bindString(0, ralverexAdapter.typeAdapter.encode(type))
      }

      public override fun toString(): String = "DrariraDatabase.sq:getAllRalverexListPrizeAsc"
    }

    /**
     * Backs getAllRalverexListPrizeDesc; only the sort direction differs from
     * RalverexListPrizeAscQuery.
     */
    private inner class RalverexListPrizeDescQuery<out T : Any>(
      public val type: GameCategory,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      public override fun addListener(listener: Listener) {
        driver.addListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun removeListener(listener: Listener) {
        driver.removeListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(-1258545532, """
      |SELECT ralverex.position, ralverex.type, ralverex.id, ralverex.codeName, ralverex.name, ralverex.price, ralverex.imageUrl, ralverex.subtitle, ralverex.prizeText, ralverex.maxPrize, ralverex.orientation, favoriteRalverex.idIfFavourite FROM ralverex
      |LEFT JOIN favoriteRalverex ON favoriteRalverex.idIfFavourite = ralverex.id
      |WHERE type = ?
      |ORDER BY maxPrize DESC
      """.trimMargin(), mapper, 1) {
        bindString(0, ralverexAdapter.typeAdapter.encode(type))
      }

      public override fun toString(): String = "DrariraDatabase.sq:getAllRalverexListPrizeDesc"
    }

    /**
     * Backs the price-filtered natural-order list. priceList is captured when the Query is
     * created, so a new filter needs a new Query. The listeners cover ralverex and
     * favoriteRalverex but not filterDb, so filter edits alone do not re-run it.
     */
    private inner class FilteredRalverexListNaturalOrderQuery<out T : Any>(
      public val type: GameCategory,
      public val priceList: Collection<Long>,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      public override fun addListener(listener: Listener) {
        driver.addListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun removeListener(listener: Listener) {
        driver.removeListener("ralverex", "favoriteRalverex", listener = listener)
      }

      /**
       * The identifier is null because the SQL text depends on priceList.size; with null the
       * driver prepares a fresh statement instead of reusing a cached one. Prices [100, 200, 500]
       * give "price IN (?,?,?)" and a parameter count of 1 + 3 = 4. With an empty priceList
       * createArguments gives "()" and SQLite matches no rows.
       */
      public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(null, """
      |SELECT ralverex.position, ralverex.type, ralverex.id, ralverex.codeName, ralverex.name, ralverex.price, ralverex.imageUrl, ralverex.subtitle, ralverex.prizeText, ralverex.maxPrize, ralverex.orientation, favoriteRalverex.idIfFavourite FROM ralverex
      |LEFT JOIN favoriteRalverex ON favoriteRalverex.idIfFavourite = ralverex.id
      |WHERE type = ? AND price IN ${ createArguments(priceList.size) }
      |ORDER BY ralverex.position ASC
      """.trimMargin(), mapper, 1 + priceList.size) {
        // The type takes index 0, ahead of every price.
        bindString(0, ralverexAdapter.typeAdapter.encode(type))
        // Prices take indices from 1 upward, in the collection's iteration order. For [100, 200,
        // 500], 100 binds at 1, 200 at 2 and 500 at 3.
        priceList.forEachIndexed { index, long ->
          bindLong(index.plus(1), long)
        }
      }

      public override fun toString(): String = "DrariraDatabase.sq:getAllRalverexListWithFilterAndNaturalOrder"
    }

    /**
     * Filtered like the natural-order variant and sorted by price ascending. It captures type and
     * priceList the same way.
     */
    private inner class FilteredRalverexListPriceAscQuery<out T : Any>(
      public val type: GameCategory,
      public val priceList: Collection<Long>,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      public override fun addListener(listener: Listener) {
        driver.addListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun removeListener(listener: Listener) {
        driver.removeListener("ralverex", "favoriteRalverex", listener = listener)
      }

      /**
       * Also built per run with a null identifier, since the placeholder count follows
       * priceList.size. Two rows at price 200 may come back in either order.
       */
      public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(null, """
      |SELECT ralverex.position, ralverex.type, ralverex.id, ralverex.codeName, ralverex.name, ralverex.price, ralverex.imageUrl, ralverex.subtitle, ralverex.prizeText, ralverex.maxPrize, ralverex.orientation, favoriteRalverex.idIfFavourite FROM ralverex
      |LEFT JOIN favoriteRalverex ON favoriteRalverex.idIfFavourite = ralverex.id
      |WHERE type = ? AND price IN ${ createArguments(priceList.size) }
      |ORDER BY price ASC
      """.trimMargin(), mapper, 1 + priceList.size) {
        bindString(0, ralverexAdapter.typeAdapter.encode(type))
        // Element i of priceList binds at i + 1, after the type at 0.
        priceList.forEachIndexed { index, long ->
          bindLong(index.plus(1), long)
        }
      }

      public override fun toString(): String = "DrariraDatabase.sq:getAllRalverexListWithFilterAndPriceAsc"
    }

    /**
     * Price-filtered list sorted by price descending; it has the same fields, listeners and
     * binding as the ascending variant.
     */
    private inner class FilteredRalverexListPriceDescQuery<out T : Any>(
      public val type: GameCategory,
      public val priceList: Collection<Long>,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      public override fun addListener(listener: Listener) {
        driver.addListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun removeListener(listener: Listener) {
        driver.removeListener("ralverex", "favoriteRalverex", listener = listener)
      }

      /**
       * The SQL text changes with the filter size, hence the null identifier and the 1 +
       * priceList.size parameter count.
       */
      public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(null, """
      |SELECT ralverex.position, ralverex.type, ralverex.id, ralverex.codeName, ralverex.name, ralverex.price, ralverex.imageUrl, ralverex.subtitle, ralverex.prizeText, ralverex.maxPrize, ralverex.orientation, favoriteRalverex.idIfFavourite FROM ralverex
      |LEFT JOIN favoriteRalverex ON favoriteRalverex.idIfFavourite = ralverex.id
      |WHERE type = ? AND price IN ${ createArguments(priceList.size) }
      |ORDER BY price DESC
      """.trimMargin(), mapper, 1 + priceList.size) {
        bindString(0, ralverexAdapter.typeAdapter.encode(type))
        // Prices bind from index 1 so the type placeholder keeps index 0.
        priceList.forEachIndexed { index, long ->
          bindLong(index.plus(1), long)
        }
      }

      public override fun toString(): String = "DrariraDatabase.sq:getAllRalverexListWithFilterAndPriceDesc"
    }

    /**
     * Price-filtered list sorted by maxPrize ascending. The filter still applies to price, not to
     * maxPrize.
     */
    private inner class FilteredRalverexListPrizeAscQuery<out T : Any>(
      public val type: GameCategory,
      public val priceList: Collection<Long>,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      public override fun addListener(listener: Listener) {
        driver.addListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun removeListener(listener: Listener) {
        driver.removeListener("ralverex", "favoriteRalverex", listener = listener)
      }

      /**
       * A row passes when its price is in the list, and then it is ordered by maxPrize, with NULL
       * maxPrize first under SQLite.
       */
      public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(null, """
      |SELECT ralverex.position, ralverex.type, ralverex.id, ralverex.codeName, ralverex.name, ralverex.price, ralverex.imageUrl, ralverex.subtitle, ralverex.prizeText, ralverex.maxPrize, ralverex.orientation, favoriteRalverex.idIfFavourite FROM ralverex
      |LEFT JOIN favoriteRalverex ON favoriteRalverex.idIfFavourite = ralverex.id
      |WHERE type = ? AND price IN ${ createArguments(priceList.size) }
      |ORDER BY maxPrize ASC
      """.trimMargin(), mapper, 1 + priceList.size) {
        bindString(0, ralverexAdapter.typeAdapter.encode(type))
        // Element i binds at i + 1; a two-element list binds indices 1 and 2, for 3 parameters in
        // total.
        priceList.forEachIndexed { index, long ->
          bindLong(index.plus(1), long)
        }
      }

      public override fun toString(): String = "DrariraDatabase.sq:getAllRalverexListWithFilterAndPrizeAsc"
    }

    /**
     * Price-filtered list sorted by maxPrize descending; fields and listeners match the ascending
     * prize variant.
     */
    private inner class FilteredRalverexListPrizeDescQuery<out T : Any>(
      public val type: GameCategory,
      public val priceList: Collection<Long>,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      public override fun addListener(listener: Listener) {
        driver.addListener("ralverex", "favoriteRalverex", listener = listener)
      }

      public override fun removeListener(listener: Listener) {
        driver.removeListener("ralverex", "favoriteRalverex", listener = listener)
      }

      /**
       * Null identifier as in the other filtered queries; under SQLite, rows with NULL maxPrize
       * sort last here.
       */
      public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
          driver.executeQuery(null, """
      |SELECT ralverex.position, ralverex.type, ralverex.id, ralverex.codeName, ralverex.name, ralverex.price, ralverex.imageUrl, ralverex.subtitle, ralverex.prizeText, ralverex.maxPrize, ralverex.orientation, favoriteRalverex.idIfFavourite FROM ralverex
      |LEFT JOIN favoriteRalverex ON favoriteRalverex.idIfFavourite = ralverex.id
      |WHERE type = ? AND price IN ${ createArguments(priceList.size) }
      |ORDER BY maxPrize DESC
      """.trimMargin(), mapper, 1 + priceList.size) {
        bindString(0, ralverexAdapter.typeAdapter.encode(type))
        // Prices follow the type at index 0, one bind per element.
        priceList.forEachIndexed { index, long ->
          bindLong(index.plus(1), long)
        }
      }

      /**
       * Label used when the Query is printed.
       */
      public override fun toString(): String = "DrariraDatabase.sq:getAllRalverexListWithFilterAndPrizeDesc"
    }
}
