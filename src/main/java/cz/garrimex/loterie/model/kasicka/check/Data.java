/*
 * Wraps the drawn numbers and the ticket check results of one check response for Jackson JSON
 * mapping. Both getters build an empty object with its no-argument constructor when the field is
 * null, so callers always get an object. Serializing through them writes an empty object instead
 * of omitting the field under NON_NULL. Unknown properties are kept in additionalProperties.
 */
package cz.garrimex.loterie.model.kasicka.check;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import cz.garrimex.loterie.model.kasicka.drawn.DrawnNumbers;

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
        // Creating the object here also changes this Data, so a plain read of a fresh instance
        // leaves a non-null drawnNumbers behind.
        if (drawnNumbers== null){
            drawnNumbers=new DrawnNumbers();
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
        // Same lazy creation as getDrawnNumbers, with the same side effect on this object.
        if (ticketCheckResults== null){
            ticketCheckResults=new TicketCheckResults();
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
