/*
 * Holds one column's numbers as two integer lists, "pool1" for main numbers and "pool2" for
 * second-pool numbers. Unmapped JSON keys are kept and written back. Both lists start empty, and
 * each getter recreates its list after a null, so code such as addColumnToColumnList can call
 * addAll on the result directly.
 */
package cz.garrimex.loterie.model.eurojackpot.ticket;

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
public class Numbers{

    @JsonProperty("pool1")
    private List<Integer> pool1 = new ArrayList<>();
    @JsonProperty("pool2")
    private List<Integer> pool2 = new ArrayList<>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("pool1")
    public List<Integer> getPool1() {
        // A null may come from setPool1 or from JSON null. Returning the stored list means changes
        // made by callers, such as removeEmptyColumns testing for size 0, act on this object.
        if (pool1 == null) {
            pool1 = new ArrayList<>();
        }
        return pool1;
    }

    @JsonProperty("pool1")
    public void setPool1(List<Integer> pool1) {
        this.pool1 = pool1;
    }

    @JsonProperty("pool2")
    public List<Integer> getPool2() {
        // Same null recovery as getPool1. An empty pool2 is serialized as an empty array, not
        // omitted.
        if (pool2 == null) {
            pool2 = new ArrayList<>();
        }
        return pool2;
    }

    // Stores the caller's list as it is, so later changes to that list show up here.
    @JsonProperty("pool2")
    public void setPool2(List<Integer> pool2) {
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
