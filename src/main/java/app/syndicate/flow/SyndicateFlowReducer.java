/*
 * Turns a current CylalixFlow and one SyndicateFlowStep into the resulting CylalixFlow.
 */
package app.syndicate.flow;

import cz.garrimex.loterie.ticket.syndicate.CylalixFlow;

public interface SyndicateFlowReducer {

    CylalixFlow reduce(CylalixFlow flow, SyndicateFlowStep step);

}
