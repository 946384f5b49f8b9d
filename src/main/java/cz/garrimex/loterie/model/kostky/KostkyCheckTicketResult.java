/*
 * Jackson model of a ticket-check response: the drawn data and the per-ticket check results, on
 * top of whatever BaseCheckTicketResult maps. Both members are created on first read, so callers
 * never see null, and members this class does not know are held in a map and written back.
 */
package cz.garrimex.loterie.model.kostky;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import cz.garrimex.loterie.model.BaseCheckTicketResult;

import java.util.HashMap;
import java.util.Map;

/**
 * No NON_NULL rule is set here, yet the lazy getters mean neither member is serialized as null.
 */
public class KostkyCheckTicketResult extends BaseCheckTicketResult {

    @JsonProperty("drawn_data")
    private DrawnData drawnData;

    @JsonProperty("ticket_check_results")
    private TicketCheckResults ticketCheckResults;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The drawnData
     */
    @JsonProperty("drawn_data")
    public DrawnData getDrawnData() {
        // An absent "drawn_data" leaves the field null until this first read stores an empty
        // DrawnData; later reads return that same instance.
        if( drawnData == null ) {
            drawnData = new DrawnData();
        }
        return drawnData;
    }

    /**
     * @param drawnData The drawn_data
     */
    @JsonProperty("drawn_data")
    public void setDrawnData(DrawnData drawnData) {
        this.drawnData = drawnData;
    }

    /**
     * @return The ticketCheckResults
     */
    @JsonProperty("ticket_check_results")
    public TicketCheckResults getTicketCheckResults() {
        // Same lazy rule as getDrawnData: an absent "ticket_check_results" yields an empty
        // TicketCheckResults, not null.
        if( ticketCheckResults == null ) {
            ticketCheckResults = new TicketCheckResults();
        }
        return ticketCheckResults;
    }

    /**
     * @param ticketCheckResults The ticket_check_results
     */
    @JsonProperty("ticket_check_results")
    public void setTicketCheckResults(TicketCheckResults ticketCheckResults) {
        this.ticketCheckResults = ticketCheckResults;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
