/*
 * Contract for draw options: refresh can yield null, and observe streams them as a Flow that may
 * emit null.
 */
package app.data.source2

import draw.options.DrawOptionsEntity
import kotlinx.coroutines.flow.Flow

/**
 * Every method except observe suspends.
 */
interface ResultSource {
  suspend fun refresh(): DrawOptionsEntity?

  suspend fun fetchWithCache(drawOptions: DrawOptionsEntity)

  fun observe(): Flow<DrawOptionsEntity?>

  suspend fun fetch()
}
