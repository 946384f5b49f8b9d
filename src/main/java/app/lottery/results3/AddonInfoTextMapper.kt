/*
 * Maps a BonusInfo value to its localized add-on prize text; the when has no else, so every
 * BonusInfo value needs a branch here.
 */
package app.lottery.results3

import android.content.Context
import app.bonus.BonusInfo
import app.dalvirio.di.DalviRioStrings

class AddonInfoTextMapper(private val addonInfoBox: BonusInfo) {
    fun getAddonInfoText(context: Context): String =
        when (addonInfoBox) {
            BonusInfo.Extra6 -> context.getString(DalviRioStrings.addonSpecialPrizeA)
            BonusInfo.Sance -> context.getString(DalviRioStrings.addonSpecialPrizeB)
        }
}
