/*
 * Builds the title and subtitle strings for one Rychla 6 board result. The title depends on the
 * sub-game, and the subtitle depends on the type of the result's gameData.
 */
package app.lottery.results3

import android.content.Context
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.EvenOddSubGame.EvenOddType
import app.draw.subgame.ListPrizeInfo
import app.draw.subgame.SmallHighSubGame
import app.draw.subgame.SmallHighSubGame.SmallHighType
import app.lottery.results.Rychla6BoardResult
import app.dalvirio.di.DalviRioStrings
import cz.garrimex.loterie.lottery.R6Game

class R6ResultLabels(
	private val r6ResultItem: Rychla6BoardResult,
	private val context: Context,
) {
	/**
	 * Computed eagerly when the object is built, so the context is used even if the title is never
	 * read.
	 */
	val title: String =
		context.getString(
			when (r6ResultItem.game) {
				R6Game.MAIN -> DalviRioStrings.mainLabel
				R6Game.EVEN_ODD -> DalviRioStrings.evenOddLabel
				R6Game.SMALL_HIGH -> DalviRioStrings.smallHighLabel
			},
		)

	/**
	 * Branches are checked in order and the first match wins. EVEN, ODD, SMALL and HIGH each have
	 * their own label, and SAME from either sub-game shares one label.
	 */
	fun getSubtitle(): String {
		val gameData = r6ResultItem.gameData
		return context
			.getString(
				when {
					gameData is EvenOddSubGame && gameData.type == EvenOddType.EVEN -> {
						DalviRioStrings.evenLabel
					}
					gameData is EvenOddSubGame && gameData.type == EvenOddType.ODD -> {
						DalviRioStrings.oddLabel
					}
					gameData is SmallHighSubGame && gameData.type == SmallHighType.SMALL -> {
						DalviRioStrings.smallLabel
					}
					gameData is SmallHighSubGame && gameData.type == SmallHighType.HIGH -> {
						DalviRioStrings.highLabel
					}
					(gameData is SmallHighSubGame && gameData.type == SmallHighType.SAME) ||
							(gameData is EvenOddSubGame && gameData.type == EvenOddSubGame.EvenOddType.SAME) -> {
						DalviRioStrings.sameLabel
					}
					// Returns the joined prizes directly, bypassing getString; for example, prizes
					// 100 and 200 give "100, 200".
					gameData is ListPrizeInfo -> return gameData.prizes.joinToString()
					else -> DalviRioStrings.otherLabel
				},
			)
	}
}
