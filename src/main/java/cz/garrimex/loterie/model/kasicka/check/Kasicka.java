/*
 * One entry of a ticket-check result: an id, a draw date string and a list of Result items.
 * TicketCheckResults holds these in its "kasicka" list, and unknown keys are carried through in a
 * map.
 */
package cz.garrimex.loterie.model.kasicka.check;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Kasicka {

    /**
     * Starts empty, so a missing "results" key gives an empty list. An explicit JSON null still
     * replaces it with null through the setter.
     */
    @JsonProperty("results")
    private List<Result> results = new ArrayList<Result>();
    /**
     * Stored as the raw JSON text and not parsed.
     */
    @JsonProperty("draw_date")
    private java.lang.String drawDate;
    /**
     * A primitive, so it defaults to 0 when absent and is always written.
     */
    @JsonProperty("id")
    private int id;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("results")
    public List<Result> getResults() {
        return results;
    }

    @JsonProperty("results")
    public void setResults(List<Result> results) {
        this.results = results;
    }

    @JsonProperty("draw_date")
    public java.lang.String getDrawDate() {
        return drawDate;
    }

    @JsonProperty("draw_date")
    public void setDrawDate(java.lang.String drawDate) {
        this.drawDate = drawDate;
    }

    @JsonProperty("id")
    public int getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(int id) {
        this.id = id;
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
