// Stand-in for the PowerAuth mobile SDK (io.getlime.security.powerauth), which no registry serves:
// only the members the app calls.
package io.getlime.security.powerauth.sdk

/** The factors that sign a request: possession plus the password or the biometry key. */
class PowerAuthAuthentication private constructor(val password: String?, val biometryFactorRelatedKey: ByteArray?) {
    companion object {
        @JvmStatic
        fun possessionWithPassword(password: String) = PowerAuthAuthentication(password, null)

        @JvmStatic
        fun possessionWithBiometry(biometryKey: ByteArray) = PowerAuthAuthentication(null, biometryKey)
    }
}
