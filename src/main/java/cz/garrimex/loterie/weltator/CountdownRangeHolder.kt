package cz.garrimex.loterie.weltator

object CountdownRangeHolder {

    // Countdown values during which the upsell message may be shown
    val range = LongRange(6L, 10L)
}
