package app.talsavo

import app.api.TalsavoApi
import app.evtavio.cancel.BetPurchaser
import talsavo.TalsavoMapper
import garmedor.Talsavo

class TalsavoRepository(
    private val talsavoApiServices: TalsavoApi,
    private val talsavoApiConverter: TalsavoMapper,
    private val talsaVoSubmitter: BetPurchaser,
) {

    suspend fun fetchMelnoro(): List<Talsavo> {
        val melnoro = talsavoApiServices.fetchMelnoro()
        // Each talsavo's position in the API response is passed to the mapper as its index.
        return melnoro.mapIndexed { index, response ->
            talsavoApiConverter.map(index, response)
        }
    }

    suspend fun submitBet(talsavo: Talsavo) = talsaVoSubmitter.checkFundsThenGenerate(talsavo)

}
