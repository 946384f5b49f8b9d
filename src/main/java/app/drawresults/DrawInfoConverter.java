/*
 * Contract that turns a DrawInfoResponse into a raw, untyped List.
 */
package app.drawresults;

import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse;

import java.util.List;

public interface DrawInfoConverter {
    List convert(DrawInfoResponse response);
}
