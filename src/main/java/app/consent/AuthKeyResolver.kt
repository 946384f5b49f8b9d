/*
 * Picks the key name paired with the app key: the device key if any requested purpose is a default
 * purpose, otherwise the configured key.
 */
package app.consent

import consent.service.Purposes
import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.Purpose

internal object AuthKeyResolver {
    fun resolveKey(purposes: List<Purpose>, keyFromConfiguration: String): String {
        if (purposes.isEmpty()) return keyFromConfiguration
        // One default purpose anywhere in the list is enough to switch to the device key.
        purposes.forEach { purpose ->
            if (Purposes.defaultPurposes.contains(purpose)) return AuthKeyType.DEVICE.key
        }
        return keyFromConfiguration
    }

}
