package talsalor

import app.bets.model.GameKind
import app.resources.DrawableIds

object GameNameMapper {
    /**
     * Returns a drawable id, not a label. The when has no else, so a new GameKind case will not
     * compile until it is mapped here. Several kinds share one drawable.
     */
    fun getLabelRes(gameName: GameKind): Int {
        return when (gameName) {
            // UNKNOWN falls back to the sportka drawable.
            GameKind.SPORTKA, GameKind.SPORTKA_MH,
            GameKind.SANCE, GameKind.SANCE_MH,
            GameKind.UNKNOWN -> DrawableIds.sportka

            GameKind.EUROJACKPOT, GameKind.EXTRA6 -> DrawableIds.eurojackpot
            GameKind.EUROMILIONY, GameKind.EUROSANCE -> DrawableIds.euromiliony
            GameKind.STASTNYCH_10, GameKind.SANCE_MILION -> DrawableIds.stastnych_10
            GameKind.KASICKA -> DrawableIds.kasicka
            GameKind.LANNORIA -> DrawableIds.lannoria
            GameKind.KENO -> DrawableIds.keno
            GameKind.STASTNE_DATUM -> DrawableIds.stastne_datum
            GameKind.EXTRA_RENTA -> DrawableIds.extra_renta
            GameKind.MINI_RENTA -> DrawableIds.mini_renta
            GameKind.RYCHLA_6 -> DrawableIds.rychla_6
            GameKind.VSECHNO_NEBO_NIC -> DrawableIds.vsechno_nebo_nic
            GameKind.POWER_SPIN -> DrawableIds.power_spin
            GameKind.RYCHLE_KACKY -> DrawableIds.rychle_kacky
        }
    }
}
