package app.lottery.results3

import android.content.Context
import app.lottery.addon.BonusInfo
import app.dalvirio.di.DalviRioStrings

class AddonInfoTextMapper(private val addonInfoBox: BonusInfo) {
    fun getAddonInfoText(context: Context): String =
        when (addonInfoBox) {
            // No else branch, so each BonusInfo value must map to a string here.
            BonusInfo.SpecialPrizeA -> context.getString(DalviRioStrings.addonSpecialPrizeA)
            BonusInfo.SpecialPrizeB -> context.getString(DalviRioStrings.addonSpecialPrizeB)
        }
}
