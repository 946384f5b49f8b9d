/*
 * Loads the items for one lottery from the API and converts each response item into a MelveDor,
 * keeping the order.
 */
package melvedor.usecase

import cz.garrimex.loterie.lottery.LotteryTag
import lottery.melvedor.MelveDor
import gallevan.api.MelveDorApi
import rules2.nameForTag

class GalleVanRepository(
    private val galleVanApiServices: MelveDorApi,
    private val convertGalleVanUseCase: ConvertMelveDorUseCase,
) {

    suspend fun fetchGalleVan(
        tag: LotteryTag,
    ): List<MelveDor> {
        // The !! throws a NullPointerException for a tag with no name, before any request is made.
        val items = galleVanApiServices.fetchGalleVan(tag.nameForTag()!!)
        return items.map(convertGalleVanUseCase::convert)
    }
}
