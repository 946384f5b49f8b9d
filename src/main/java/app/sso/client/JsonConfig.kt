package app.sso.client

import app.json2.b

/**
 * JSON format instance used by the SSO client.
 */
internal val json = b {
    // These settings apply to every payload encoded with this shared instance.
    h(true)
    g(false)
    f(true)
}
