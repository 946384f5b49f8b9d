/*
 * Base holding a ticket's request_id, the only property Jackson maps here, plus a TicketInfo and a
 * TicketDrawInfo kept out of JSON. Both getters create an empty object on first call when none is
 * set, so they never return null. Setting null only defers that creation to the next get.
 */
package cz.garrimex.loterie.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class Ticket_ {

    @JsonProperty("request_id")
    private String requestId;

    @JsonProperty("request_id")
    public String getRequestId() {
        return requestId;
    }

    @JsonProperty("request_id")
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @JsonIgnore
    public TicketInfo getTicketInfo() {
        if (mTicketInfo == null)
            mTicketInfo = new TicketInfo();

        return mTicketInfo;
    }

    @JsonIgnore
    public void setTicketInfo(TicketInfo ticketInfo) {
        mTicketInfo = ticketInfo;
    }

    @JsonIgnore
    public TicketDrawInfo getTicketDrawInfo() {
        if (mTicketDrawInfo == null)
            mTicketDrawInfo = new TicketDrawInfo();

        return mTicketDrawInfo;
    }

    @JsonIgnore
    public void setTicketDrawInfo(TicketDrawInfo ticketDrawInfo) {
        mTicketDrawInfo = ticketDrawInfo;
    }

    @JsonIgnore
    private TicketInfo mTicketInfo;

    @JsonIgnore
    private TicketDrawInfo mTicketDrawInfo;

}
