/*
 * Binds a JSON object with drawn_numbers and ticket_check_results to two nested objects and keeps
 * any other keys in a side map for writing back. It reuses DrawnNumbers from the drawn package, so
 * that section has the same shape as in the drawn Data.
 */
package cz.garrimex.loterie.model.sazkamobil.check;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import cz.garrimex.loterie.model.sazkamobil.drawn.DrawnNumbers;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"drawn_numbers", "ticket_check_results"})

public class Data {

    @JsonProperty("drawn_numbers")
    private DrawnNumbers drawnNumbers;
    @JsonProperty("ticket_check_results")
    private TicketCheckResults ticketCheckResults;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // A null field, from a missing key or an explicit JSON null, is replaced by a new DrawnNumbers
    // on first read. Callers can chain calls without null checks, and the key is then always
    // written.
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

    // Same lazy creation as above; the new TicketCheckResults is stored, so repeated calls return
    // the same instance.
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

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
