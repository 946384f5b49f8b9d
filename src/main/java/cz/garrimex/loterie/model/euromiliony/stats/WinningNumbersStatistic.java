/*
 * Middle level of the statistics model: it maps the key euromiliony to a Euromiliony object and
 * collects any other keys in additionalProperties.
 */
package cz.garrimex.loterie.model.euromiliony.stats;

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
    "euromiliony"
})
public class WinningNumbersStatistic {

    @JsonProperty("euromiliony")
    private Euromiliony euromiliony;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("euromiliony")
    public Euromiliony getEuromiliony() {
        // The field starts null, and setEuromiliony(null) also makes it null. The getter then
        // creates and stores an empty Euromiliony, so a read adds an object that is still there on
        // later reads.
        if (euromiliony == null)
            euromiliony = new Euromiliony();

        return euromiliony;
    }

    @JsonProperty("euromiliony")
    public void setEuromiliony(Euromiliony euromiliony) {
        this.euromiliony = euromiliony;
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
