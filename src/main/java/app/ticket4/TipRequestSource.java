/*
 * Exposes a single method that returns a TipRequest to callers.
 */
package app.ticket4;

import cz.garrimex.loterie.wincheck.api.model.request.TipRequest;

public interface TipRequestSource {

    TipRequest getTipRequest();

}
