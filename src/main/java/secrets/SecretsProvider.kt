package secrets

/**
 * The keys the app's clients sign in to their services with.
 */
interface SecretsProvider {
    fun providePAAppKey(): String
    fun providePAMasterPublicKey(): String
    fun providePAAppSecret(): String
    fun provideGatewaySubscriptionKey(): String
    fun provideBravoVelKey(): String
    fun provideBravoVelValue(): String
    fun provideAtiSiteId(): String
    fun provideAppsFlyerDevKey(): String
    fun provideExponeaPublicKey(): String
    fun provideExponeaBannerAuthKey(): String
}
