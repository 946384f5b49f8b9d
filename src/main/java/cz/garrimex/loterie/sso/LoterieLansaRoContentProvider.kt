/*
 * Registers a TrustedDeviceProvider with a fixed authority string and the current environment.
 */
package cz.garrimex.loterie.sso

import app.config.env.EnvironmentProvider
import trusteddevice.TrustedDeviceProvider

class LoterieLansaRoContentProvider :
        TrustedDeviceProvider("cz.garrimex.loterie.lansaro.provider", EnvironmentProvider.getEnvironment())
