package melvedor.usecase

import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import lottery.melvedor.MelveDor
import lottery.melvedor.MelveDorDefaultItem

class ConvertMelveDorUseCase {

    /**
     * Only the first three texts are kept; the full response still travels along as ticketData.
     */
    fun convert(melveDor: MelveDorResponseItem): MelveDor =
        MelveDorDefaultItem(
            header = melveDor.title,
            totalPrice = melveDor.price,
            infos = melveDor.texts.take(3),
            ticketData = melveDor,
        )

    companion object
}
