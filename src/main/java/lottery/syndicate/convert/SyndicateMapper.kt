package lottery.syndicate.convert

import app.syndicate.SyndicateRequest
import cz.garrimex.loterie.cylalix.detail.model.ObreVex
import cz.garrimex.loterie.ticket.syndicate.Syndicate

fun ObreVex.toShareDetail(
    shares: Int
): SyndicateRequest {
    // The ticket is copied with shares emptied and drawDate cleared. numberOfShares comes from the
    // argument.
    return SyndicateRequest(
        numberOfShares = shares,
        ticket = this.ticket.copy(
            shares = arrayListOf(),
            drawDate = null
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
