/*
 * Maps the "eurojackpot" statistics object to two lists, "pool1" of Pool1 entries and "pool2" of
 * Pool2 entries. Unknown keys are kept in additionalProperties for round trips. Each list starts
 * empty, and its getter recreates it after a null, so callers can iterate or add without null
 * checks.
 */
package cz.garrimex.loterie.model.eurojackpot.stats;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "pool1",
    "pool2"
})
public class Eurojackpot {

    @JsonProperty("pool1")
    private List<Pool1> pool1 = new ArrayList<>();
    @JsonProperty("pool2")
    private List<Pool2> pool2 = new ArrayList<>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("pool1")
    public List<Pool1> getPool1() {
        // A setter call or JSON null may have cleared the list; rebuilding it here means the
        // caller always receives a live list that it can modify in place.
        if (pool1 == null) {
            pool1 = new ArrayList<>();
        }
        return pool1;
    }

    @JsonProperty("pool1")
    public void setPool1(List<Pool1> pool1) {
        this.pool1 = pool1;
    }

    // Follows the same rule as getPool1: the list is recreated when null, and the object it
    // returns is stored, so changes to it persist.
    @JsonProperty("pool2")
    public List<Pool2> getPool2() {
        if (pool2 == null) {
            pool2 = new ArrayList<>();
        }
        return pool2;
    }

    @JsonProperty("pool2")
    public void setPool2(List<Pool2> pool2) {
        this.pool2 = pool2;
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
