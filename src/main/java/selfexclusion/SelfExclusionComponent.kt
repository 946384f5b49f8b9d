package selfexclusion

import app.brand2.ExclusionRepository
import app.brand2.NameProvider
import app.brand2.ParamsProvider
import app.brand2.ServiceConfiguration

/**
 * Entry point of the self-exclusion module: builds its repository from the configuration and the
 * two suppliers, which are asked again on every request.
 */
class SelfExclusionComponent(
    private val configuration: ServiceConfiguration,
    private val appHeaders: () -> Map<String, String>,
    private val playerId: () -> String?,
) {
    fun create(): ExclusionRepository =
        ExclusionRepository(configuration, ParamsProvider { appHeaders() }, NameProvider { playerId() })
}
