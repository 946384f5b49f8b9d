/*
 * Chooses a draw header's label by game. Date-based games get a DrawDateLabel, and numbered-draw
 * games get a NumberLabel holding the draw id.
 */
package app.talmerix

import app.bets.model.GameKind
import app.garnolin.model.DrawHeaderItem

class DrawLabelFactory {

    fun createLabel(headerItem: DrawHeaderItem): LabelItem {
        // Any GameKind not listed in a branch throws IllegalStateException through error, so each
        // new game must be added to one of the branches.
        return when (headerItem.gameName) {
            // drawIndex is passed as the draw slot that selects the time suffix.
            GameKind.SPORTKA,
            GameKind.EUROJACKPOT,
            GameKind.EUROMILIONY,
            GameKind.STASTNE_DATUM,
            GameKind.SPORTKA_MH,
            GameKind.KASICKA,
            GameKind.STASTNYCH_10,
            GameKind.EXTRA_RENTA,
            GameKind.MINI_RENTA -> DrawDateLabel(headerItem.gameName, headerItem.drawDateTime, headerItem.drawIndex)
            GameKind.KENO,
            GameKind.RYCHLA_6,
            GameKind.LANNORIA,
            GameKind.VSECHNO_NEBO_NIC,
            GameKind.POWER_SPIN,
            GameKind.RYCHLE_KACKY -> NumberLabel(headerItem.drawId)
            else -> error("Draw item: $headerItem formatting not supported")
        }
    }

}
