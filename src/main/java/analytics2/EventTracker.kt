/*
 * Turns app analytics events into named tracking events, each with a flat key-value parameter map,
 * and hands them to a Tracker. onCreate must run first, because it creates and configures the
 * tracker that every send uses. handleEvent records each Event's path in a shared PageHistory and
 * then routes the event by its type and screen to one track method. That method merges the common
 * parameters from buildTrackingParams with type-specific ones and sends them with PianoEventLogger
 * as the callback. The page history goes out with "money.bet" events, which then clear it.
 */
package analytics2

import android.app.Application
import analytics.event.AnalyticsEvent
import analytics.event.Event
import analytics.event.EventDetails
import analytics.event.ProductEvent
import analytics.event.PromotionEvent
import analytics.event.ScreenView
import app.defaults.BetsOpenChecker
import app.model.enums.ProductData
import app.model.enums.ProductDisplay
import app.screen.ScreenRoute
import app.tracking2.TrackingListener
import app.user2.SdkConfiguration
import app.user2.Tracker
import app.user2.TrackingEvent

class EventTracker(
  private val configuration: SdkConfiguration
) : TrackingListener {

  /**
   * Passed as the callback on every track call.
   */
  private val callback = PianoEventLogger()
  /**
   * Set only in onCreate, so any track method that runs before onCreate throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var tracker: Tracker

  /**
   * Grows by one page for each Event handled and is emptied only after a "money.bet" event has
   * built its parameters from it.
   */
  private val session = PageHistory()

  /**
   * Merges the parameter groups in a fixed order: base, then event details, session and
   * transaction id, each optional group only when present. On a shared key the later put would
   * win, but the groups shown here use distinct keys.
   */
  private fun buildTrackingParams(
    event: AnalyticsEvent,
    session: PageHistory? = null,
    transactionId: String? = null
  ): Map<String, Any?> = buildMap {
    putAll(buildBaseParams(event))

    if (event is EventDetails) {
      putAll(buildCustomEventParams(event))
    }
    if (session != null) {
      putAll(buildSessionParams(session))
    }
    if (transactionId != null) {
      put("transaction_id", transactionId)
    }
  }

  /**
   * Reads app, screen and user once. Every screen-derived value is null when the event has no
   * screen, and null values stay in the map as entries. Several keys carry the same value under
   * different names: app_id, session_sourceappid, site_domain and trackingpoint_gtm all hold
   * app.appId.
   */
  private fun buildBaseParams(event: AnalyticsEvent): Map<String, Any?> {
    val app = event.app
    val screen = event.screen
    val user = event.user
    val cvTier = user.customerValueTier

    val params = listOf(
      "app_id" to app.appId,
      "page" to screen?.screenName,
      "site_level2" to screen?.verticalCode?.value,
      "chapter1" to screen?.gameCode?.code,
      "chapter2" to getActionName(event),
      "name" to event.type,
      "site_division" to app.division,
      "site_type" to app.siteType,
      "page_widgettype" to screen?.type?.value,
      "game_gameaccessibility" to screen?.channel,
      "session_sourceappid" to app.appId,
      "player_tenure_1" to user.tenure,
      "player_loggedid" to user.id,
      "page_origintype" to screen?.type?.value,
      "vertical" to screen?.verticalCode?.value,
      "game" to screen?.gameCode?.code,
      "site_domain" to app.appId,
      "page_path" to screen?.let { "${it.activityName}/${it.name}" },
      "player_betting" to user.betting?.toString(),
      "player_verifiedemail" to user.verifiedEmail?.toString(),
      "player_verifiedpayment" to user.verifiedPayment?.toString(),
      "player_verifiedresponsiblegaming" to user.verifiedGarriRio?.toString(),
      "player_verifiedpersonaldata" to user.verifiedPersonalData?.toString(),
      "player_verifiedpospersonaldata" to user.verifiedPosPersonalData?.toString(),
      "player_verifiedscanpersonaldata" to user.verifiedScanPersonalData?.toString(),
      "player_dayssincebet" to user.daysSinceBet,
      "player_dayssincedeposit" to user.daysSinceDeposit,
      "player_dayssincelastlogin" to user.daysSinceLastLogin,
      "trackingpoint_type" to event.type,
      "trackingpoint_gtm" to app.appId,
      "page_loadtime" to screen?.loadTime?.toString(),
      "player_consent" to user.consent.toString(),
      "player_verifiedcdd" to user.verifiedCdd,
      "player_cvtier_hry" to cvTier?.games,
      "player_cvtier_losy" to cvTier?.ralverex,
      "player_cvtier_loterie" to cvTier?.lotteries,
      "player_cvtier_kurzovesazky" to cvTier?.sports,
      "player_visitorid" to user.id,
      "player_visitorcategory" to user.visitorCategory.value,
      "page_gamemode" to screen?.playMode?.value,
      "page_verticalcodestrict" to screen?.verticalCode?.value,
      "page_gamecodestrict" to screen?.gameCode?.code,
      "page_type" to screen?.type?.value,
      "event_value" to screen?.orderData?.revenue?.toDouble(),
      "page_errormessage" to screen?.errorData?.message,
      "page_errortype" to screen?.errorData?.type?.value,
      "player_syndicateplayerid" to screen?.syndicatePlayerIds,
      "user_id" to user.id,
      "user_category" to user.visitorCategory.value,
      "player_notificationsettings" to user.notificationSettings,
      "player_groups" to user.groups,
      "player_consentdeviceid" to user.consentDeviceId,
      "player_analyticsconsent" to BetsOpenChecker.isTrue(user.analyticsConsent).toString(),
      "player_marketingconsent" to BetsOpenChecker.isTrue(user.marketingConsent).toString(),
      "player_thirdpartycontentconsent" to BetsOpenChecker.isTrue(user.thirdPartyContentConsent).toString()
    )
    // The keys here are all distinct, so toMap drops nothing; a repeated key would keep only its
    // last value.
    return params.toMap()
  }

  private fun buildCustomEventParams(event: EventDetails) = buildMap {
    putAll(
      listOf(
        "event_category" to event.category,
        "event_action" to event.action,
        "event_label" to event.label
      ).toMap()
    )
    // Each property key becomes a prefixed parameter, so a key "3" ends up as "event_property3".
    // The value comes from a fresh lookup by that key and may be null.
    putAll(event.properties.keys.associate { "event_property$it" to event.properties[it] })
  }

  /**
   * Reports the accumulated path, its page count and the elapsed seconds, all as PageHistory
   * computes them.
   */
  private fun buildSessionParams(
    session: PageHistory
  ): Map<String, Any?> =
    listOf(
      "session_path" to session.path,
      "session_pathlength" to session.pageCount(),
      "session_pathduration" to session.elapsedSeconds()
    )
      .toMap()

  /**
   * The product id and the first category both carry product.gameKey, while product_$ and
   * product_brand come from the event's screen and are null without one.
   */
  private fun buildProductPageParams(event: AnalyticsEvent, product: ProductDisplay): Map<String, Any?> {
    val screen = event.screen
    return listOf(
      "product_id" to product.gameKey,
      "product_variant" to product.bettingMode?.value,
      "product_$" to screen?.gameCode?.code,
      "product_brand" to screen?.verticalCode?.value,
      "product_category1" to product.gameKey
    ).toMap()
  }

  /**
   * The vertical key also exists in the base parameters. Callers add this map on the right of +,
   * so the product's vertical code replaces the screen's.
   */
  private fun buildProductClickParams(event: ProductEvent): Map<String, Any?> =
    listOf(
      "product_id" to event.productCategory,
      "product_$" to event.productGameCode,
      "vertical" to event.productVerticalCode.value,
      "product_placement" to event.productPlacement,
      "product_position" to event.productPosition,
      "product_category2" to event.productSupplier
    )
      .toMap()

  /**
   * onsitead_type is the same constant for every promotion; the other values come straight from
   * the promotion.
   */
  private fun buildOnsiteAdParams(event: PromotionEvent): Map<String, Any?> =
    listOf(
      "onsitead_campaign" to event.promotionName,
      "onsitead_creation" to event.promotionCreative,
      "onsitead_detailed_placement" to event.promotionPosition.detailedPlacement,
      "onsitead_url" to event.promotionId,
      "onsitead_type" to "Publisher"
    )
      .toMap()

  /**
   * Summarises a confirmed purchase from the screen's order and cart data. Quantity and
   * distinct-product count are both the cart size, and both turnover fields carry the same order
   * revenue, so two products with revenue 100 give quantity 2, count 2 and 100.0 twice.
   * shipping_delivery joins vertical and game code with a dot: vertical "V" and game "G" give
   * "V.G".
   */
  private fun buildTransactionParams(event: AnalyticsEvent): Map<String, Any?> {
    val screen = event.screen
    val user = event.user
    val cart = screen?.cartData
    return listOf(
      "transaction_id" to screen?.orderData?.id,
      "transaction_status" to 3,
      "transaction_firstpurchase" to user.betting?.let { BetsOpenChecker.toBoolean(it) },
      "shipping_delivery" to (screen?.verticalCode?.value + "." + (screen?.gameCode?.code)),
      "payment_mode" to screen?.verticalCode?.value,
      "cart_id" to cart?.id,
      "cart_currency" to "CZK",
      "cart_turnovertaxincluded" to screen?.orderData?.revenue?.toDouble(),
      "cart_turnovertaxfree" to screen?.orderData?.revenue?.toDouble(),
      "cart_quantity" to cart?.products?.size,
      "cart_nbdistinctproduct" to cart?.products?.size
    )
      .toMap()
  }

  /**
   * Describes one purchased product, counted as quantity 1 at its own price, which fills both
   * price fields. Draws and boards are sent as text.
   */
  private fun buildPurchasedProductParams(event: AnalyticsEvent, product: ProductData): Map<String, Any?> {
    val screen = event.screen
    return listOf(
      "transaction_id" to screen?.orderData?.id,
      "cart_id" to screen?.cartData?.id,
      "product_id" to product.gameKey,
      "product_variant" to product.bettingMode?.value,
      "product_$" to product.gameCode.code,
      "product_brand" to product.verticalCode.value,
      "product_discount" to false,
      "product_pricetaxincluded" to product.price.toDouble(),
      "product_pricetaxfree" to product.price.toDouble(),
      "product_currency" to "CZK",
      "product_stock" to true,
      "product_quantity" to 1,
      "product_category1" to product.gameKey,
      "product_category2" to product.ticketKind.value,
      "product_category3" to product.draws.toString(),
      "product_category4" to product.boards.toString(),
      "product_category5" to product.summary,
      "product_category6" to product.addonGame?.value
    )
      .toMap()
  }

  /**
   * The when has no else branch, so its four cases cover every kind of AnalyticsEvent. The three
   * action-bearing types give "action.<action>.<category>"; action "click" with category "banner"
   * gives "action.click.banner". A ScreenView gives its screen type value, or null without a
   * screen.
   */
  private fun getActionName(event: AnalyticsEvent) =
    when (event) {
      is Event -> "action.${event.action}.${event.category}"
      is PromotionEvent -> "action.${event.action}.${event.category}"
      is ProductEvent -> "action.${event.action}.${event.category}"
      is ScreenView -> event.screen?.type?.value
    }

  override fun onCreate(
    application: Application
  ) {
      // Takes the tracker from the application context and applies the configuration before
      // storing it.
      tracker = Tracker.getInstance(application.applicationContext).apply { setConfiguration(configuration) }
  }

  /**
   * Wraps a single event in a list so every send goes through the same track call.
   */
  private fun sendEvent(
    tracker: Tracker,
    event: TrackingEvent
  ) = sendEvents(tracker, listOf(event))

  private fun sendEvents(
    tracker: Tracker,
    events: List<TrackingEvent>
  ) {
    tracker.track(events, null, callback)
  }

  private fun trackBet(event: Event) {
    // Bets carry the collected session path, which is reset once it has been reported.
    val params =
      if (event.name == "money.bet") {
        val transactionId = event.screen?.orderData?.id

        // The bet's own page is already in the session here, because handleEvent adds it before
        // dispatching. The clear runs after the map is built and before the send.
        buildTrackingParams(event, session, transactionId).also { session.clear() }
      } else {
        // Any other Event name reports only the base and detail parameters and leaves the session
        // untouched.
        buildTrackingParams(event)
      }

    sendEvent(tracker, TrackingEvent(event.name, params))
  }

  private fun trackProductClick(event: ProductEvent) {
    val params = buildTrackingParams(event) + buildProductClickParams(event)
    // Only the exact action "show" selects the first name; every other action gets the second.
    val name = if (event.action == "show") "product.click" else "product.display"

    sendEvent(tracker, TrackingEvent(name, params))
  }

  private fun trackProductPageDisplay(screenView: ScreenView, product: ProductDisplay) {
    // The product page keys do not overlap the base ones, so the put order changes nothing here.
    val params = buildMap {
      putAll(buildTrackingParams(screenView))
      putAll(buildProductPageParams(screenView, product))
    }

    sendEvent(tracker, TrackingEvent("product.page_display", params))
  }

  private fun trackOnsiteAdClick(event: PromotionEvent) {
    val params = buildTrackingParams(event) + buildOnsiteAdParams(event)
    val name = if (event.action == "show") "publisher.click" else "publisher.display"

    sendEvent(tracker, TrackingEvent(name, params))
  }

  private fun trackPurchase(screenView: ScreenView) {
    // Built once and shared by every product event and by the confirmation, so all of them carry
    // identical base values.
    val baseParams = buildTrackingParams(screenView)

    // A missing screen or cart counts as no products.
    val products = screenView.screen?.cartData?.products ?: emptyList()
    val trackingEvents = products.map { product ->
      val productParams = buildPurchasedProductParams(screenView, product)
      val params = baseParams + productParams
      TrackingEvent("product.purchased", params)
    }
    val transactionParams = baseParams + buildTransactionParams(screenView)
    // The confirmation always comes last and goes in the same track call as the product events. A
    // cart with two products sends three events; an empty cart sends only the confirmation.
    val events = trackingEvents + TrackingEvent("transaction.confirmation", transactionParams)

    sendEvents(tracker, events)
  }

  private fun trackPageDisplay(screenView: ScreenView) {
    val params = buildTrackingParams(screenView)
    sendEvent(tracker, TrackingEvent("page.display", params))
  }

  override suspend fun handleEvent(
    event: AnalyticsEvent
  ) {
      // Only Event instances extend the page history. This runs before dispatch so that a bet can
      // report its own page.
      if (event is Event) {
        session.addPage(event.path)
      }

      val product = event.screen?.productDisplay
      // The first matching branch wins. A purchase screen is tracked as a purchase even when it
      // also has a product display, and a product display screen never also sends page.display.
      // Every Event that reaches this point goes to trackBet, whether or not it is a bet.
      when {
        event is PromotionEvent -> trackOnsiteAdClick(event)
        event is ProductEvent -> trackProductClick(event)
        event is ScreenView && event.screen?.type == ScreenRoute.PURCHASE -> trackPurchase(event)
        event is ScreenView && product != null -> trackProductPageDisplay(event, product)
        event is Event -> trackBet(event)
        event is ScreenView -> trackPageDisplay(event)
      }
  }
}
