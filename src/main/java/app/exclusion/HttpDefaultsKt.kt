package app.exclusion

import Bo.f_2
import app.brand2.NameProvider
import app.brand2.ParamsProvider
import app.json2.c_2
import app.json2.w_2
import java.util.UUID

internal fun f_2.a_2.applyDefaultHeaders(
    subscriptionKey: String,
    appHeadersProvider: ParamsProvider,
    playerIdProvider: NameProvider,
) {
    Io.l_2.b(this, "Ocp-Apim-Subscription-Key", subscriptionKey)
    Io.l_2.b(this, "Referer", "mobileapp")
    // The first 24 characters of a UUID string keep three hyphens, e.g.
    // "123e4567-e89b-12d3-a456-".
    Io.l_2.b(this, "X-BTMID", UUID.randomUUID().toString().take(24))
    appHeadersProvider.getParams().forEach { (key, value) -> Io.l_2.b(this, key, value) }
    // Provider entries are applied after the fixed ones, and the player id only when non-null.
    playerIdProvider.getName()?.let { Io.l_2.b(this, "X-PLAYER-ID", it) }
}

/** JSON configuration shared by the panic button HTTP clients. */
internal fun createJsonConfig(): c_2 = w_2.b {
    h(true)
    i(true)
}
