/*
 * Holds two lists of integers read from the draw1 and draw2 keys and keeps unknown keys in a side
 * map for round trips. Both lists start empty, and their getters restore an empty list after a
 * null, so reads never return null.
 */
package cz.garrimex.loterie.model.sazkamobil.check;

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
@JsonPropertyOrder({"draw1", "draw2"})
public class MatchingNumbers {

    // Entries are stored as Jackson reads them; order and duplicates are kept and nothing checks
    // their range.
    @JsonProperty("draw1")
    private List<Integer> draw1 = new ArrayList<Integer>();

    @JsonProperty("draw2")
    private List<Integer> draw2 = new ArrayList<Integer>();

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Returns the live list, so callers that add to it change what is later written. After
    // setDraw1(null), this call stores and returns a fresh empty list.
    @JsonProperty("draw1")
    public List<Integer> getDraw1() {
        if (draw1 == null) {
            draw1 = new ArrayList<>();
        }
        return draw1;
    }

    @JsonProperty("draw1")
    public void setDraw1(List<Integer> draw1) {
        this.draw1 = draw1;
    }

    @JsonProperty("draw2")
    public List<Integer> getDraw2() {
        if (draw2 == null) {
            draw2 = new ArrayList<>();
        }
        return draw2;
    }

    @JsonProperty("draw2")
    public void setDraw2(List<Integer> draw2) {
        this.draw2 = draw2;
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
