/*
 * Binds the body of a ticket-check reply: the drawn numbers, the check results, and any unnamed
 * keys, which go to a side map. Both getters create an empty object on first read when the field
 * is null, so callers can chain into them without null checks. The cost is that reading a getter
 * changes the instance.
 */
package cz.garrimex.loterie.model.eurojackpot.check;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import cz.garrimex.loterie.model.eurojackpot.drawn.DrawnNumbers;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "drawn_numbers",
        "ticket_check_results"
})
public class Data {

    @JsonProperty("drawn_numbers")
    private DrawnNumbers drawNumbers;
    @JsonProperty("ticket_check_results")
    private TicketCheckResults ticketCheckResults;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Jackson serializes through this getter, so a missing value is written as an empty object,
    // and NON_NULL never omits drawn_numbers. The Java name drawNumbers differs from the JSON key,
    // and only the annotation links them.
    @JsonProperty("drawn_numbers")
    public DrawnNumbers getDrawNumbers() {
        if (drawNumbers == null) {
            drawNumbers = new DrawnNumbers();
        }
        return drawNumbers;
    }

    @JsonProperty("drawn_numbers")
    public void setDrawNumbers(DrawnNumbers drawNumbers) {
        this.drawNumbers = drawNumbers;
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

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
