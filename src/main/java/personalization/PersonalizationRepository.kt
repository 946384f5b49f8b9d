/*
 * Submits a personalization request and writes the parts of the response it uses into
 * PersonalizationDataStore.
 */
package personalization

import app.personalization.api.PersonalizationApi
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.personalization.data.PersonalizationRequestBody

internal class PersonalizationRepository(
    private val apiServices: PersonalizationApi,
    private val personalizationDataStore: PersonalizationDataStore,
) {
    suspend fun refreshPersonalization(body: PersonalizationRequestBody) {
        val response = apiServices.submitPersonalization(body)

        // The variator is saved only when a MINI_RENTA entry exists and its variator parses as an
        // Int, so "7" becomes 7; otherwise the previously saved value stays.
        response.games.firstOrNull { it.game == LotteryTag.MINI_RENTA }
            ?.let { it.variator?.toIntOrNull() }
            ?.let { personalizationDataStore.saveMiniRentaVariator(it) }
        // A null list is saved as empty, so observers then see an empty list rather than null.
        personalizationDataStore.saveContactGroups(response.contactGroups ?: emptyList())
    }
}
