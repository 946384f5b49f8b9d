/*
 * Resolves lottery rules for a tag, preferring the stored copy and otherwise downloading, mapping,
 * storing and re-reading them before mapping the stored entity to a LotteryRule. Every public
 * rules lookup goes through fetchRules, which relies on fetchAndStoreRules for server access. A
 * separate update check compares the server's last-updated date with the saved one.
 */
package app.rules

import rules2.nameForTag
import rules2.RulesApi
import rules2.RulesUpdateApi
import cz.garrimex.loterie.lottery.LotteryTag
import rules.data.BetSettler
import rules.data.RulesUpdateStore
import app.di7.DispatcherSet
import app.lottery.rules.RulesWithChildEntities
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import lottery.rules.LotteryRule
import lottery.rules.TicketRules

/**
 * Single source of truth for lottery rules.
 */
class RulesRepository(
    private val rulesDao: BetSettler,
    private val rulesApi: RulesApi,
    private val rulesUpdateStore: RulesUpdateStore,
    private val rulesUpdateApi: RulesUpdateApi,
    private val rulesConverter: RulesResponseMapper,
    private val dispatchersProvider: DispatcherSet,
) {
    //region Public
    suspend fun fetchRules(
        tag: LotteryTag,
        forceRefresh: Boolean = false
    ): LotteryRule {
        // Forcing skips the stored copy entirely, so the server is always called.
        if (forceRefresh) {
            return rulesConverter.toDto(
                fetchAndStoreRules(tag)
            )
        }

        // Falls back to the server when the stored rules can't be loaded.
        return rulesConverter.toDto(
            runCatching {
                // A null from storage becomes an exception, so the same fallback handles both
                // missing rules and failing loads.
                requireNotNull(rulesDao.loadDraws(tag))
            }.getOrElse {
                fetchAndStoreRules(tag)
            }
        )
    }

    /**
     * Clears the stored rules and saves the new update date when the server reports a different one.
     * Failures are ignored.
     */
    suspend fun updateRulesFromServer() {
        withContext(dispatchersProvider.default) {
            // Any exception from the API or the store is swallowed, so callers never see a
            // failure.
            runCatching {
                val serverRulesUpdateDate = rulesUpdateApi
                    .getRulesUpdate().rules.lastUpdated

                // first() takes only the current saved date rather than waiting for later changes.
                val savedRulesUpdateDate = rulesUpdateStore
                    .getUpdateDateFlow().first()

                if (serverRulesUpdateDate != savedRulesUpdateDate) {
                    rulesDao.loadSelections() // delete all
                    rulesUpdateStore.saveUpdateDate(serverRulesUpdateDate)
                }
            }
        }
    }

    suspend fun fetchRulesForTags(
        a: LotteryTag,
        b: LotteryTag?
    ): TicketRules {
        // listOfNotNull keeps the order and drops a null b, so the list holds one or two rules:
        // (a, null) gives addonRule = null.
        return listOfNotNull(a, b).map {
            fetchRules(it)
        }.let {
            TicketRules(
                primaryRule = it.first(),
                addonRule = it.getOrNull(1),
            )
        }
    }

    // Refetches the rules whose max duration differs from the expected one.
    suspend fun refreshAllLegacyRules() {
        withContext(dispatchersProvider.io) {
            mapOf(
                LotteryTag.EUROJACKPOT to 24,
                LotteryTag.EXTRA6 to 24,
                LotteryTag.EXTRA_RENTA to 24,
                LotteryTag.MINI_RENTA to 91,
            ).forEach {
                // The stored copy is checked first; if MINI_RENTA has maxDuration 24 instead of
                // 91, it is fetched again with force.
                fetchRules(it.key)
                    .takeUnless { rules -> rules.maxDuration == it.value }
                    ?.also { _ ->
                        if (it.key == LotteryTag.EUROJACKPOT) {
                            // mapOf keeps insertion order, so EXTRA6 is refreshed here before its
                            // own check runs, and that check then sees the new rules.
                            fetchRules(LotteryTag.EXTRA6, true)
                        }
                        fetchRules(it.key, true)
                    }
            }
        }
    }
    //endregion

    //region Private
    private suspend fun fetchAndStoreRules(tag: LotteryTag): RulesWithChildEntities {
        rulesApi.getRules(
            requireNotNull(tag.nameForTag())
        ).let {
            rulesConverter.toEntity(it)
        }.also {
            rulesDao.settleTicket(it)
        }

        // Reading back returns the stored form, not the converted response.
        return requireNotNull(rulesDao.loadDraws(tag))
    }
    //endregion

    private companion object
}
