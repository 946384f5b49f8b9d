/*
 * Base runtime exception for the app. Its message-only constructor may save the message through
 * the Facebook SDK error-report handler, subject to the random draw and the ErrorReport feature
 * check. Any exception thrown while saving is swallowed. The other constructors never report.
 * toString returns the bare message, or an empty string when there is none.
 */
package app.exceptions

import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import java.util.Random

open class AppException : RuntimeException {

    constructor()

    /**
     * Only a non-null message can be reported, and only when the SDK is initialized and nextInt(100) > 50
     * (51–99, so 49 of 100 draws).
     */
    constructor(message: String?) : super(message) {
        val random = Random()
        if (message != null && com.facebook.FacebookSdk.isInitialized() && random.nextInt(100) > 50) {
            FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport) { reportToServer(message, it) }
        }
    }

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)

    private fun reportToServer(message: String, isEnabled: Boolean) {
        if (isEnabled) {
            try {
                ErrorReportHandler.save(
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
