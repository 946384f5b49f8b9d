/*
 * Holds a JSON object with the keys drawn_numbers and ticket_check_results, which Jackson maps
 * into a DrawnNumbers and a TicketCheckResults. Any other keys go into a side map, so they survive
 * a read-and-write round trip. Both getters create an empty object when their field is null.
 * Callers can therefore chain into them without null checks, and serialization always emits both
 * keys.
 */
package cz.garrimex.loterie.model.euromiliony.check;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import cz.garrimex.loterie.model.euromiliony.drawn.DrawnNumbers;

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

    @JsonProperty("drawn_numbers")
    public DrawnNumbers getDrawnNumbers() {
        // A null left by a missing key or by setDrawnNumbers(null) is replaced on first read. The
        // new instance is stored, so later calls return the same object.
        if (this.drawnNumbers == null) {
            this.drawnNumbers = new DrawnNumbers();
        }
        return drawnNumbers;
    }

    @JsonProperty("drawn_numbers")
    public void setDrawnNumbers(DrawnNumbers drawnNumbers) {
        this.drawnNumbers = drawnNumbers;
    }

    @JsonProperty("ticket_check_results")
    public TicketCheckResults getTicketCheckResults() {
        if (this.ticketCheckResults == null) {
            this.ticketCheckResults = new TicketCheckResults();
        }
        return ticketCheckResults;
    }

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
