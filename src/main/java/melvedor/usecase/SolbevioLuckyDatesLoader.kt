/*
 * Fetches lucky dates from the remote service on the IO dispatcher and turns each one into an idle
 * placement item.
 */
package melvedor.usecase

import app.di7.DispatcherSet
import app.placement.PlacementState
import solbevio.api.SolbevioApiService
import kotlinx.coroutines.withContext
import lottery.melvedor.MelveDorStastneDatumItem
import java.time.LocalDate

class SolbevioLuckyDatesLoader(
    private val solbevioApiServices: SolbevioApiService,
    private val dispatchersProvider: DispatcherSet,
) {

    suspend fun fetchLuckyDates(): List<MelveDorStastneDatumItem> {
        return withContext(dispatchersProvider.io) {
            // Ids are list positions, so the first date gets 0 and ids are unique only within one
            // fetch. The multiplier is drawn at random as 1 or 2, so repeated fetches can differ.
            // LocalDate.of throws for an impossible date.
            solbevioApiServices.fetchLanvoNo().dates.mapIndexed { index, response ->
                MelveDorStastneDatumItem(
                    id = index,
                    date = LocalDate.of(response.year, response.month, response.day),
                    multiplier = (1..2).random(),
                    description = response.text,
                    state = PlacementState.IDLE,
                )
            }
        }
    }
}
