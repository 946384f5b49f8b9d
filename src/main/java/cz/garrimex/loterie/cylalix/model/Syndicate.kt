/*
 * Parcelable syndicate data implementing SyndicateView, where name defaults to null and shares to
 * zero.
 */
package cz.garrimex.loterie.cylalix.model

import android.os.Parcelable
import androidx.annotation.Keep
import cz.garrimex.loterie.ticket.Ticket
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import syndicateview.SyndicateView

@Keep
@Parcelize
data class Syndicate(
    override val ticket: Ticket,
    override val size: SyndicateSize,
    override val name: String? = null,
    override val type: SyndicateType,
    override val shares: Int = 0
) : SyndicateView, Parcelable {
    /**
     * Because id is declared in the body, it is left out of equals, hashCode and copy, and is
     * never parceled.
     */
    @IgnoredOnParcel
    override var id: String? = null
        private set
}
