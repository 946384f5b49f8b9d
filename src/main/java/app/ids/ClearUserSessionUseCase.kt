/*
 * Runs a balance sync on the default dispatcher and reports the result as a Boolean: false when
 * the sync succeeds, and otherwise whatever isIgnoredError returns for the thrown error.
 */
package app.ids

import app.auth.isIgnoredError
import app.di7.DispatcherSet
import kotlinx.coroutines.withContext

class ClearUserSessionUseCase internal constructor(
    private val userRepository: UserSyncRepository,
    private val dispatchersProvider: DispatcherSet
) {
    internal suspend operator fun invoke(): Boolean =
        withContext(dispatchersProvider.default) {
            runCatching {
                userRepository.syncBalance()
                false
            }.getOrElse { throwable ->
                throwable.isIgnoredError()
            }
        }
}
