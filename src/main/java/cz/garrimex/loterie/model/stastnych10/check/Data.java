/*
 * Jackson model for a ticket-check response that carries the drawn numbers and the ticket check
 * results side by side. It reuses the DrawnNumbers type from the drawn package, so both responses
 * share one model for the draw. Keys without a field land in the additionalProperties map.
 */
package cz.garrimex.loterie.model.stastnych10.check;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import cz.garrimex.loterie.model.stastnych10.drawn.DrawnNumbers;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "drawn_numbers",
    "ticket_check_results"
})
public class Data {

    @JsonProperty("drawn_numbers")
    private DrawnNumbers drawnNumbers;
    @JsonProperty("ticket_check_results")
    private TicketCheckResults ticketCheckResults;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The drawnNumbers
     */
    @JsonProperty("drawn_numbers")
    public DrawnNumbers getDrawnNumbers() {
        // Lazily creates an empty DrawnNumbers so callers can chain into it without a null check;
        // because writing reads this getter, the section is never left out even under NON_NULL.
        if (drawnNumbers == null) {
            drawnNumbers = new DrawnNumbers();
        }
        return drawnNumbers;
    }

    /**
     * 
     * @param drawnNumbers
     *     The drawn_numbers
     */
    @JsonProperty("drawn_numbers")
    public void setDrawnNumbers(DrawnNumbers drawnNumbers) {
        this.drawnNumbers = drawnNumbers;
    }

    /**
     * 
     * @return
     *     The ticketCheckResults
     */
    @JsonProperty("ticket_check_results")
    public TicketCheckResults getTicketCheckResults() {
        // Same lazy rule as drawnNumbers: a missing or null section becomes a fresh empty
        // TicketCheckResults on first read.
        if (ticketCheckResults == null) {
            ticketCheckResults = new TicketCheckResults();
        }
        return ticketCheckResults;
    }

    /**
     * 
     * @param ticketCheckResults
     *     The ticket_check_results
     */
    @JsonProperty("ticket_check_results")
    public void setTicketCheckResults(TicketCheckResults ticketCheckResults) {
        this.ticketCheckResults = ticketCheckResults;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Unknown keys are stored as Jackson decoded them, as maps, lists, strings, numbers or
    // booleans, not as model types.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
