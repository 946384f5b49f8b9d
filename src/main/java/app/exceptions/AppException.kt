package app.exceptions

import app.errorreport.ErrorReporter
import app.links2.FeatureGate
import java.util.Random

open class AppException : RuntimeException {

    constructor()

    /**
     * Only a non-null message can be reported, and only when G() passes and nextInt(100) > 50
     * (51–99, so 49 of 100 draws).
     */
    constructor(message: String?) : super(message) {
        val random = Random()
        if (message != null && com.facebook.g_2.G() && random.nextInt(100) > 50) {
            FeatureGate.runIfEnabled(FeatureGate.Feature.ErrorReport) { reportToServer(message, it) }
        }
    }

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)

    /**
     * Report failures are swallowed, so building the exception never throws.
     */
    private fun reportToServer(message: String, isEnabled: Boolean) {
        if (isEnabled) {
            try {
                ErrorReporter.report(
                    message
                )
            } catch (ignored: Exception) {
            }
        }
    }

    override fun toString(): String {
        return message ?: ""
    }

    companion object {
        const val serialVersionUID = 1L
    }
}
