package lottery.syndicate.convert

import app.syndicate.SyndicateRequest
import cz.garrimex.loterie.cylalix.detail.model.ObreVex
import cz.garrimex.loterie.ticket.syndicate.Syndicate

fun ObreVex.toShareDetail(
    shares: Int
): SyndicateRequest {
    // The ticket is copied with its draw pattern emptied and first draw date cleared. numberOfShares comes from the
    // argument.
    return SyndicateRequest(
        numberOfShares = shares,
        ticket = this.ticket.copy(
            drawPattern = arrayListOf(),
            firstDrawDate = null
        ),
        syndicateId = this.id,
        syndicateName = this.name,
        size = this.size,
        type = this.type
    )
}

fun Syndicate.toDetailModel(): SyndicateRequest {
    // The ticket passes through unchanged.
    return SyndicateRequest(
        numberOfShares = this.shares,
        ticket = this.ticket,
        syndicateId = this.id,
        syndicateName = this.name,
        size = this.size,
        type = this.type
    )
}
