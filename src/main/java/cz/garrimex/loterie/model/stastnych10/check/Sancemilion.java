/*
 * Holds one Sancemilion entry of the extras block, carrying a results list of Result_ objects
 * under results. Other keys are collected in the map and merged back on output.
 */
package cz.garrimex.loterie.model.stastnych10.check;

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
public class Sancemilion {

    /**
     * Empty by default, so an entry without results iterates as zero items, whereas an explicit
     * null in the JSON leaves this field null.
     */
    @JsonProperty("results")
    private List<Result_> results = new ArrayList<Result_>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("results")
    public List<Result_> getResults() {
        return results;
    }

    @JsonProperty("results")
    public void setResults(List<Result_> results) {
        // The given list is kept by reference, so later edits by the caller affect this entry.
        this.results = results;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Keys other than results are stored untyped and emitted unchanged.
        this.additionalProperties.put(name, value);
    }

}
