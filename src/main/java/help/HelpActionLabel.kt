/*
 * Resolves a HelpTopic to its string resource id once, at construction, covering FAQ and
 * OPEN_CYLALIX.
 */
package help

import androidx.annotation.StringRes
import app.help.HelpTopic
import app.resources3.StringIds

class HelpActionLabel(action: HelpTopic) {
    @StringRes
    val labelRes = when (action) {
        HelpTopic.FAQ -> StringIds.helpFaq
        HelpTopic.OPEN_CYLALIX -> StringIds.helpOpenCylalix
    }
}
