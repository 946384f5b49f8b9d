/*
 * Aggregates a ticket-check response: a list of Euromiliony draw results and an Extras object,
 * with other keys kept in the side map. Each Euromiliony in turn holds its own list of Result
 * entries.
 */
package cz.garrimex.loterie.model.euromiliony.check;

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
public class TicketCheckResults {

    /**
     * Empty by default, so an absent key yields no entries instead of null.
     */
    @JsonProperty("euromiliony")
    private List<Euromiliony> euromiliony = new ArrayList<Euromiliony>();
    /**
     * Null when the key is absent, and then not written back.
     */
    @JsonProperty("extras")
    private Extras extras;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("euromiliony")
    public List<Euromiliony> getEuromiliony() {
        return euromiliony;
    }

    @JsonProperty("euromiliony")
    public void setEuromiliony(List<Euromiliony> euromiliony) {
        this.euromiliony = euromiliony;
    }

    @JsonProperty("extras")
    public Extras getExtras() {
        return extras;
    }

    @JsonProperty("extras")
    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    /**
     * Returns the live map, so any changes a caller makes appear in the next serialisation.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
