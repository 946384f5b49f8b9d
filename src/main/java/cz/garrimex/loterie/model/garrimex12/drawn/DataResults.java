/*
 * Results-side counterpart of DataOffer: maps the "toto_results" key to a TotoResults and gathers
 * every other key of this level into additionalProperties, which is written back as sibling keys.
 */
package cz.garrimex.loterie.model.garrimex12.drawn;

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
        "toto_results"
})
public class DataResults {
    @JsonProperty("toto_results")
    private TotoResults totoResults;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("toto_results")
    public TotoResults getTotoResults() {
        // A missing key, an explicit JSON null or setTotoResults(null) all end here, and the new
        // empty TotoResults is kept so later changes made through it stick.
        if (totoResults == null) {
            totoResults = new TotoResults();
        }
        return totoResults;
    }

    @JsonProperty("toto_results")
    public void setTotoResults(TotoResults totoResults) {
        this.totoResults = totoResults;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Called once for each unknown key. A duplicate name keeps the last value.
        this.additionalProperties.put(name, value);
    }
}
