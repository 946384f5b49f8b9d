/*
 * Maps each game kind to a drawable id, and several kinds share one drawable.
 */
package talsalor

import app.bets.model.GameKind
import app.resources.DrawableIds

object GameNameMapper {
    /**
     * The when has no else branch, so a new GameKind value must be mapped here before the code
     * compiles.
     */
    fun getLabelRes(gameName: GameKind): Int {
        return when (gameName) {
            // UNKNOWN falls back to the sportka drawable, which the Sportka and Sance kinds and
            // their MH variants also use.
            GameKind.SPORTKA, GameKind.SPORTKA_MH,
            GameKind.SANCE, GameKind.SANCE_MH,
            GameKind.UNKNOWN -> DrawableIds.sportka

            GameKind.EUROJACKPOT, GameKind.EXTRA6 -> DrawableIds.eurojackpot
            GameKind.EUROMILIONY, GameKind.EUROSANCE -> DrawableIds.euromiliony
            GameKind.STASTNYCH_10, GameKind.SANCE_MILION -> DrawableIds.stastnych10
            GameKind.KASICKA -> DrawableIds.kasicka
            GameKind.LANNORIA -> DrawableIds.lannoria
            GameKind.KENO -> DrawableIds.keno
            GameKind.STASTNE_DATUM -> DrawableIds.stastneDatum
            GameKind.EXTRA_RENTA -> DrawableIds.torlaLin
            GameKind.MINI_RENTA -> DrawableIds.miniRenta
            GameKind.RYCHLA_6 -> DrawableIds.rychla6
            GameKind.VSECHNO_NEBO_NIC -> DrawableIds.weltaTor
            GameKind.POWER_SPIN -> DrawableIds.braraRex
            GameKind.RYCHLE_KACKY -> DrawableIds.rychleKacky
        }
    }
}
