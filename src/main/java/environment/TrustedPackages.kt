package environment

/**
 * The apps that share the trusted-device token: the content-provider authorities it is read from
 * and written to, and the packages allowed to call this app's provider. Here only this app.
 */
object TrustedPackages {
    fun packagesFor(environment: Environment): List<String> = listOf("cz.garrimex.loterie.lansaro.provider")

    fun allowedPackagesFor(environment: Environment): List<String> = listOf("cz.garrimex.loterie")
}
