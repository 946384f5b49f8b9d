/*
 * Two syndicate types, with PUBLIC returned as the default by getDefault.
 */
package cz.garrimex.loterie.cylalix.model

import androidx.annotation.Keep

@Keep
enum class SyndicateType {
    PUBLIC,
    PRIVATE;

    companion object {
        private val DEFAULT = PUBLIC

        fun getDefault(): SyndicateType = DEFAULT
    }
}
