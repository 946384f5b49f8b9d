package cz.garrimex.loterie.loyalty

import cardupdate.CardUpdateCase
import cz.garrimex.loterie.loyalty.api.LoyaltyApi
import cz.garrimex.loterie.loyalty.api.UpdateGarrimexCardRequest
import cz.garrimex.loterie.loyalty.api.adapter.CardUpdateCaseAdapter
import cz.garrimex.loterie.loyalty.api.adapter.ConsentTypeAdapter
import cz.garrimex.loterie.loyalty.api.adapter.GenderTypeAdapter
import cz.garrimex.loterie.loyalty.api.adapter.LocalDateAdapter
import cz.garrimex.loterie.loyalty.api.model.ConsentsResponse
import cz.garrimex.loterie.loyalty.api.model.FetchRequest
import cz.garrimex.loterie.loyalty.api.model.RegistrationRequest
import dao.LoyaltyCardDao
import com.squareup.moshi.Moshi
import dao.LoyaltyCardEntity
import java.time.LocalDateTime
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The player's loyalty card: stored on the device (LoyaltyDatabase) once the player confirms it; a number typed or
 * scanned is first looked up at the loyalty server and waits, as the pending card, for that confirmation.
 */
class LoyaltyCardRepository internal constructor(
    private val api: LoyaltyApi,
    private val dao: LoyaltyCardDao,
) {
    /** A card found at the server and how it was entered, until the card screen confirms it. */
    class PendingCard(val number: String, val case: CardUpdateCase)

    var pendingCard: PendingCard? = null
        private set

    suspend fun card(): String? = storedCard()?.number

    /** The card stored on the device, if any. */
    suspend fun storedCard(): LoyaltyCardEntity? = dao.card()

    /** Looks the number up at the server; a card the server knows becomes the pending card (a 404 throws). */
    suspend fun check(number: String, case: CardUpdateCase) {
        api.fetch(FetchRequest(value = number))
        pendingCard = PendingCard(number, case)
    }

    /** Reports the pending card to the server and stores it in place of any card before; returns its number. */
    suspend fun confirm(): String {
        val card = checkNotNull(pendingCard)
        api.update(UpdateGarrimexCardRequest(card.number, card.case, LocalDateTime.now()))
        dao.replace(LoyaltyCardEntity(card.number))
        pendingCard = null
        return card.number
    }

    suspend fun delete() = dao.delete()

    /** The consents that a registration in the loyalty program accepts. */
    suspend fun consents(): List<ConsentsResponse> = api.consents()

    /** Registers the player in the loyalty program and stores the card the server gives in place of any card before. */
    suspend fun register(request: RegistrationRequest): String {
        val number = api.register(request).playerCard.cardNumber
        dao.replace(LoyaltyCardEntity(number))
        return number
    }

    companion object {
        /** The loyalty server's API on the gateway's base URL and client, its JSON read with the loyalty adapters. */
        @JvmStatic
        fun create(gateway: Retrofit, moshi: Moshi, dao: LoyaltyCardDao) = LoyaltyCardRepository(
            Retrofit.Builder()
                .baseUrl(gateway.baseUrl())
                .callFactory(gateway.callFactory())
                .addConverterFactory(MoshiConverterFactory.create(
                    moshi.newBuilder().add(LocalDateAdapter).add(CardUpdateCaseAdapter).add(GenderTypeAdapter)
                        .add(ConsentTypeAdapter).build()))
                .build()
                .create(LoyaltyApi::class.java),
            dao,
        )
    }
}
