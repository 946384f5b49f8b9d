/*
 * Carries an analytics event with its ticket and a subscription flag.
 */
package app.dratatix

import analytics.events.AnalyticsEvent
import cz.garrimex.loterie.ticket.Ticket

data class EventData(val event: AnalyticsEvent, val ticket: Ticket, val isSubscription: Boolean)
