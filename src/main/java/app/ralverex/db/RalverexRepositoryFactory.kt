package app.ralverex.db

import android.content.Context
import app.favourites.ApiConfiguration

/**
 * One cache a context: the list and the sync write and observe through the same driver, which alone tells a query
 * that its tables changed.
 */
object RalverexRepositoryFactory {
    private var opened: Pair<Context, RalverexRepository>? = null

    @Synchronized
    fun create(configuration: ApiConfiguration): RalverexRepository {
        val context = configuration.applicationContext
        opened?.let { (openedFor, repository) -> if (openedFor === context) return repository }
        return RalverexRepository(DatabaseDriverFactory(context)).also { opened = context to it }
    }
}
