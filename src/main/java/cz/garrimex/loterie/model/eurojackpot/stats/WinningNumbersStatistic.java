/*
 * Wraps the "eurojackpot" statistics object for JSON binding. Its getter creates an empty
 * Eurojackpot on demand, so chains that start from Data never hit null. Properties it does not
 * know about are collected and written back unchanged.
 */
package cz.garrimex.loterie.model.eurojackpot.stats;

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
    "eurojackpot"
})
public class WinningNumbersStatistic {

    @JsonProperty("eurojackpot")
    private Eurojackpot eurojackpot;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("eurojackpot")
    public Eurojackpot getEurojackpot() {
        // The lazily created instance is kept in the field, so later calls and serialization see
        // the same object.
        if (eurojackpot == null) {
            eurojackpot = new Eurojackpot();
        }
        return eurojackpot;
    }

    @JsonProperty("eurojackpot")
    public void setEurojackpot(Eurojackpot eurojackpot) {
        this.eurojackpot = eurojackpot;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Catches every key other than "eurojackpot" in this object.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
