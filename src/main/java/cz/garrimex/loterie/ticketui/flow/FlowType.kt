/*
 * Seven flow kinds, ranging from online and manual to syndicate and subscription variants.
 */
package cz.garrimex.loterie.ticketui.flow

import androidx.annotation.Keep

@Keep
enum class FlowType {
    ONLINE, MANUAL, SCANNED, TERMINAL, SYNDICATE_EDIT, SYNDICATE_CREATE, SUBSCRIPTION
}
