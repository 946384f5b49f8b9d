/*
 * Binds a JSON object with two nested parts, drawn_numbers and ticket_check_results, for Jackson
 * in both directions. Both getters build an empty nested object on first read when none was set
 * and keep it. Any other top-level key goes into a side map, so it survives a read followed by a
 * write.
 */
package cz.garrimex.loterie.model.keno.check;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL drops null properties on output, but output reads through the getters below, which
 * never return null, so both keys are always written.
 */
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
    // Ignored as a property so it is not written under its own name; the any-getter writes its
    // entries flat instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("drawn_numbers")
    public DrawnNumbers getDrawnNumbers() {
        if (drawnNumbers == null) {
            drawnNumbers = new DrawnNumbers();
        }
        return drawnNumbers;
    }

    @JsonProperty("drawn_numbers")
    public void setDrawnNumbers(DrawnNumbers drawnNumbers) {
        this.drawnNumbers = drawnNumbers;
    }

    @JsonProperty("ticket_check_results")
    public TicketCheckResults getTicketCheckResults() {
        if (ticketCheckResults == null) {
            ticketCheckResults = new TicketCheckResults();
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

    // Jackson calls this for each input key that matches no declared property; a repeated name
    // overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
