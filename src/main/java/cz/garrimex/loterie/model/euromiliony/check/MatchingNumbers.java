/*
 * Maps a JSON object with the integer arrays pool1 and pool2 into two lists, and keeps any other
 * keys in a side map for the round trip. The getters never return null. A list nulled by the
 * setter or by a JSON null is replaced with a stored empty list, so an absent pool reads as no
 * numbers.
 */
package cz.garrimex.loterie.model.euromiliony.check;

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
public class MatchingNumbers {

    @JsonProperty("pool1")
    private List<Integer> pool1 = new ArrayList<Integer>();
    @JsonProperty("pool2")
    private List<Integer> pool2 = new ArrayList<Integer>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("pool1")
    public List<Integer> getPool1() {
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
        if (pool2 == null) {
            pool2 = new ArrayList<>();
        }
        return pool2;
    }

    @JsonProperty("pool2")
    public void setPool2(List<Integer> pool2) {
        this.pool2 = pool2;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each JSON key not matched above. A repeated key overwrites the
    // earlier value, and the HashMap gives no fixed order when the extras are written back.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
