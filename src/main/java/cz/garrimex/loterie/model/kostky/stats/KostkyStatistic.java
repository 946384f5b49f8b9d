/*
 * Binds a JSON object whose one declared member, "data", maps to a Data instance. Any other
 * top-level member is kept in a map and written back at the same level, so unknown members survive
 * a read-then-write round trip.
 */
package cz.garrimex.loterie.model.kostky.stats;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * With NON_NULL, a null data is left out of the output instead of being written as an explicit
 * null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class KostkyStatistic {

    @JsonProperty("data")
    private Data data;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("data")
    public Data getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(Data data) {
        this.data = data;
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
