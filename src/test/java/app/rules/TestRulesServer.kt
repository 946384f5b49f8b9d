package app.rules

import android.content.Context
import app.di7.DispatcherSet
import cz.garrimex.loterie.rules.api.response.RulesResponse
import cz.garrimex.loterie.rules.api.response.RulesUpdateResponse
import cz.garrimex.loterie.rules.db.RulesDb
import kotlinx.coroutines.Dispatchers
import rules.data.RulesUpdateStore
import rules2.RulesApi
import rules2.RulesUpdateApi

/** The rules server of a test: answers each game name with the JSON that [rulesJson] gives, and counts the requests. */
class TestRulesServer(private val rulesJson: (String) -> String) : RulesApi {
    val requested = mutableListOf<String>()

    override suspend fun getRules(gameName: String): RulesResponse {
        requested += gameName
        return RulesModule.provideMoshi().adapter(RulesResponse::class.java).fromJson(rulesJson(gameName))!!
    }

    /** The app's RulesRepository over its rules database, fetching from this server. */
    fun repository(context: Context, database: RulesDb) = RulesRepository(
        RulesModule.provideRulesDao(database),
        this,
        RulesUpdateStore(context),
        object : RulesUpdateApi {
            override suspend fun getRulesUpdate(): RulesUpdateResponse = error("not called")
        },
        RulesResponseMapper(),
        DispatcherSet(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO, Dispatchers.IO),
    )

    companion object {
        /**
         * Rules of one game: base price 20, numbers low..high, of which a board takes [selections]; its draw days; a
         * two-set game's board also takes [secondary] numbers of 1..[secondaryHigh].
         */
        fun rules(name: String, low: Int = 1, high: Int = 49, selections: Int = 6, drawNames: List<String>? = null, secondary: Int = 0, secondaryHigh: Int = 12) =
            """{"name": "$name", "basePrice": 20,${drawNames?.joinToString(",", " \"drawNames\": [", "],") { "\"$it\"" } ?: ""} "minBoards": 1, "maxBoards": 5, "quickPickAvailable": true,
                "durations": [1, 2, 3], "maxDuration": 3, "primarySelectionsLowNumber": $low, "primarySelectionsHighNumber": $high,${if (secondary > 0) " \"secondarySelectionsLowNumber\": 1, \"secondarySelectionsHighNumber\": $secondaryHigh," else ""}
                "betTypes": [{"id": "default", "combinations": 1,
                    "primarySelectionsRules": {"numberOfSelections": $selections, "numberOfUniqueSelections": $selections}${if (secondary > 0) ", \"secondarySelectionsRules\": {\"numberOfSelections\": $secondary, \"numberOfUniqueSelections\": $secondary}" else ""}}]}"""
    }
}
