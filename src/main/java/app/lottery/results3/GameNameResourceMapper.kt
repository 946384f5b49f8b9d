/*
 * Resolves a GameKind to its localized display name. Kinds without a name resource produce an
 * empty string instead of throwing.
 */
package app.lottery.results3

import android.content.Context
import app.bets.model.GameKind
import app.dalvirio.di.DalviRioStrings

class GameNameResourceMapper(private val gameName: GameKind) {

	fun getGameNameText(context: Context): String {
		// Kinds not listed, such as SANCE, EUROSANCE or EXTRA6, reach else and give a null
		// resource ID.
		val gameNameId = when (gameName) {
			GameKind.STASTNYCH_10 -> DalviRioStrings.stastnych10Name
			GameKind.EUROMILIONY -> DalviRioStrings.euromilionyName
			GameKind.EUROJACKPOT -> DalviRioStrings.eurojackpotName
			GameKind.KENO -> DalviRioStrings.kenoName
			// Both Sportka variants share one name.
			GameKind.SPORTKA,
			GameKind.SPORTKA_MH,
			  -> DalviRioStrings.sportkaName
			GameKind.LANNORIA -> DalviRioStrings.lannoriaName
			GameKind.KASICKA -> DalviRioStrings.kasickaName
			GameKind.STASTNE_DATUM -> DalviRioStrings.stastneDatumName
			GameKind.EXTRA_RENTA -> DalviRioStrings.torlaLinName
			GameKind.MINI_RENTA -> DalviRioStrings.miniRentaName
			GameKind.RYCHLA_6 -> DalviRioStrings.rychla6Name
			GameKind.VSECHNO_NEBO_NIC -> DalviRioStrings.weltaTorName
			GameKind.POWER_SPIN -> DalviRioStrings.braraRexName
			GameKind.RYCHLE_KACKY -> DalviRioStrings.rychleKackyName
			else -> null
		}
		// A null ID becomes an empty string, so callers never get null and never call getString
		// with an invalid ID.
		return gameNameId?.let { context.getString(it) } ?: ""
	}
}
