/*
 * Two-value enum passed as a Serializable navigation argument to the long-exclusion destination.
 */
package cz.garrimex.loterie.user.panicbutton.longexclusion

import androidx.annotation.Keep

@Keep
enum class LongExclusionPayload {
    LESS_THAN_WEEK, LESS_THAN_MONTH
}
