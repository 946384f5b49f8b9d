/*
 * Opens an email with the usual subject, and if sendEmail reports failure, tries once more with a
 * fallback subject, ignoring that result.
 */
package app.support

import android.content.Context
import app.resources.ids.StringIds
import cz.garrimex.loterie.core.ui.sendEmail

fun Context.notifyFallback() {
    val subject = this.getString(StringIds.emailSubject)
    if (!this.sendEmail(subject)) {
        val fallback = this.getString(StringIds.emailSubjectFallback)
        this.sendEmail(fallback)
    }
}
