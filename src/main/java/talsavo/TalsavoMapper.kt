/*
 * map runs two list conversions that keep input order: each wager becomes a bet configuration and
 * each text becomes a description. It then copies the title, button text and price across
 * unchanged.
 */
package talsavo

import app.bet2.BetConfiguration
import cz.garrimex.loterie.selbelor.melnoro.model.response.TalsavoDescriptionResponse
import cz.garrimex.loterie.selbelor.melnoro.model.response.TalsavoResponse
import cz.garrimex.loterie.selbelor.melnoro.model.response.TalsavoWagerResponse
import garmedor.Talsavo
import garmedor.TalsavoDescription

/**
 * Turns a talsavo response into the app model. The caller supplies the index because the response
 * carries none.
 */
class TalsavoMapper() {

    /**
     * A present draw pattern becomes a one-element list, while a missing one stays null. Missing
     * text becomes an empty string, and every other field is copied one to one.
     */
    private fun mapWagers(wagers: List<TalsavoWagerResponse>): List<BetConfiguration> {
        return wagers.map { wager ->
            BetConfiguration(
                drawPatterns = wager.drawPattern?.let { listOf(it) },
                text = wager.text ?: "",
                lotteryTag = wager.lottery,
                numberOfColumns = wager.columns,
                withAddon = wager.withAddonGame,
                kingsGame = wager.kingsGame,
                numberOfSelections = wager.numbers,
                stake = wager.stake,
                duration = wager.duration
            )
        }
    }

    /**
     * Each description keeps its text and golden-star flag.
     */
    private fun mapDescriptions(descriptions: List<TalsavoDescriptionResponse>): List<TalsavoDescription> {
        return descriptions.map { description ->
            TalsavoDescription(
                description.text,
                description.goldenStar
            )
        }
    }

    /**
     * Empty text or wager lists in the response give empty lists in the result.
     */
    fun map(index: Int, talsavoResponse: TalsavoResponse): Talsavo {
        val descriptions = mapDescriptions(talsavoResponse.texts)
        val wagers = mapWagers(talsavoResponse.wagers)

        return Talsavo(
            title = talsavoResponse.title,
            buttonText = talsavoResponse.buttonText,
            description = descriptions,
            price = talsavoResponse.price,
            bets = wagers,
            index = index,
        )
    }
}
