package melvedor.usecase

import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import melvedor.QuickBet
import lottery.melvedor.MelveDorDefaultItem

class ConvertMelveDorUseCase {

    /**
     * Only the first three texts are kept; the full response still travels along as melveDorInfo.
     */
    fun convert(melveDor: MelveDorResponseItem): QuickBet =
        MelveDorDefaultItem(
            title = melveDor.title,
            price = melveDor.price,
            texts = melveDor.texts.take(3),
            melveDorInfo = melveDor,
        )

    companion object
}
