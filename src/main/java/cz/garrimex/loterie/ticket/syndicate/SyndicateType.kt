/*
 * Two syndicate kinds, with DEFAULT fixed to PUBLIC; Syndicate parcels them by name.
 */
package cz.garrimex.loterie.ticket.syndicate

import androidx.annotation.Keep

@Keep
enum class SyndicateType {
    PUBLIC,
    PRIVATE;

    companion object {
        val DEFAULT = PUBLIC
    }
}
