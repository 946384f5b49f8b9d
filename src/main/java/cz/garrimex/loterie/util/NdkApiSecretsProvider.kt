/*
 * Supplies every SecretsProvider value from native code instead of Kotlin constants. Each provide
 * method is an external function that resolves into the loaded native library, so none returns a
 * value until that library is present.
 */
package cz.garrimex.loterie.util

import secrets.SecretsProvider

class NdkApiSecretsProvider : SecretsProvider {

    companion object {
        init {
            // Runs when the class is first initialized, which is before any external method here
            // can be called.
            System.loadLibrary("keys")
        }
    }

    external override fun providePAAppKey(): String

    external override fun providePAMasterPublicKey(): String

    external override fun providePAAppSecret(): String

    external override fun provideGatewaySubscriptionKey(): String

    external override fun provideBravoVelKey(): String

    external override fun provideBravoVelValue(): String

    external override fun provideAtiSiteId(): String

    external override fun provideAppsFlyerDevKey(): String

    external override fun provideExponeaPublicKey(): String
    external override fun provideExponeaBannerAuthKey(): String
}
