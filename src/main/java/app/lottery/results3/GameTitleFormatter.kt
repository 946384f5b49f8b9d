/*
 * Resolves a GameKind to its localized title resource. Most game kinds share one generic title,
 * and UNKNOWN throws.
 */
package app.lottery.results3

import android.content.Context
import app.bets.model.GameKind
import app.dalvirio.di.DalviRioStrings

class GameTitleFormatter(private val gameName: GameKind) {

	fun getGameTitle(context: Context): String {
		// The when has no else, so a new GameKind fails to compile until it is mapped here.
		val titleId = when (gameName) {
			GameKind.SANCE_MH,
			GameKind.SANCE,
			  -> DalviRioStrings.sanceTitle
			GameKind.SANCE_MILION -> DalviRioStrings.sanceMilionTitle
			GameKind.EUROSANCE -> DalviRioStrings.euroSanceTitle
			GameKind.STASTNYCH_10,
			GameKind.EXTRA_RENTA,
			GameKind.MINI_RENTA,
			GameKind.EUROMILIONY,
			GameKind.EUROJACKPOT,
			GameKind.SPORTKA,
			GameKind.SPORTKA_MH,
			GameKind.KENO,
			GameKind.STASTNE_DATUM,
			GameKind.LANNORIA,
			GameKind.KASICKA,
			GameKind.RYCHLA_6,
			GameKind.VSECHNO_NEBO_NIC,
			GameKind.POWER_SPIN,
			GameKind.RYCHLE_KACKY,
			  -> DalviRioStrings.gameTitle
			GameKind.EXTRA6 -> DalviRioStrings.extra6Title
			// error() throws IllegalStateException, so callers must filter out UNKNOWN before
			// asking for a title.
			GameKind.UNKNOWN -> error("Game name: $gameName not supported")
		}
		return context.getString(titleId)
	}
}
