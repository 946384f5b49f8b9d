/*
 * Wraps the drawn_numbers and ticket_check_results parts of a JSON payload, which Jackson binds
 * through the annotated accessors. Both getters create an empty object on the first call when the
 * field is null, so callers never get null. Because Jackson reads through the getters, the output
 * always contains both keys even though the class leaves out null values. Unknown keys are kept in
 * a map and written back on output.
 */
package cz.garrimex.loterie.model.kostky.check;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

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
     * No args constructor for use in serialization
     *
     */
    public Data() {
    }

    /**
     *
     * @return
     *     The drawnNumbers
     */
    @JsonProperty("drawn_numbers")
    public DrawnNumbers getDrawnNumbers() {
        // A read creates and stores a new instance, so calling the getter changes the object; a
        // null passed to the setter is replaced on the next read.
        if(drawnNumbers == null) {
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
        // Same lazy creation as getDrawnNumbers; the stored instance is returned on later calls,
        // so changes made through it persist.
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

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
