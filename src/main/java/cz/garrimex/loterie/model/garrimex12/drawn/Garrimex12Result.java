/*
 * Binds the root of a results response: the "data" key maps to a DataResults, and any other root
 * key is kept in additionalProperties so it is written back out. The read path runs
 * Garrimex12Result to DataResults to TotoResults to TotoGarrimex, and each level holds its own map
 * of unrecognized keys.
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

/**
 * This is the results counterpart of Garrimex12Offer.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "data"
})
public class Garrimex12Result {
    // The field is named dataResults but binds to the JSON key "data", the same key
    // Garrimex12Offer uses for DataOffer.
    @JsonProperty("data")
    private DataResults dataResults;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("data")
    public DataResults getDataResults() {
        // This never returns null. A response without data yields an empty DataResults, so
        // getDataResults().getTotoResults().getTotoGarrimex() needs no null checks.
        if (dataResults == null) {
            dataResults = new DataResults();
        }
        return dataResults;
    }

    @JsonProperty("data")
    public void setDataResults(DataResults dataResults) {
        // Null is accepted here. The next getDataResults() call then puts a fresh empty
        // DataResults in its place.
        this.dataResults = dataResults;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }
}
