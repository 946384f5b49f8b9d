/*
 * Supplies the geoblocation URL from remote config as the suspending transformer result.
 */
package app.splash

import app.config3.RemoteConfigRepository
import app.geolocation2.Transformer

class RemoteConfigSource(private val remoteConfig: RemoteConfigRepository) : Transformer {

    override suspend fun transform(): String {
        return remoteConfig.getGeoblocationUrl()
    }
}
