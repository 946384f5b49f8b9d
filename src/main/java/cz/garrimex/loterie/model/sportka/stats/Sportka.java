/*
 * Pairs a number with how often it occurred, read from a statistics response. Both are primitive
 * ints, so they can never be null and are always written out despite the NON_NULL rule.
 */
package cz.garrimex.loterie.model.sportka.stats;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Sportka {

    /**
     * An absent key leaves the default 0, which cannot be told apart from a real 0 in the JSON.
     */
    @JsonProperty("number")
    private int number;
    /**
     * Same default rule: for example, {"number":7} reads as number 7 with frequency 0.
     */
    @JsonProperty("frequency")
    private int frequency;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("number")
    public int getNumber() {
        return number;
    }

    @JsonProperty("number")
    public void setNumber(int number) {
        this.number = number;
    }

    @JsonProperty("frequency")
    public int getFrequency() {
        return frequency;
    }

    @JsonProperty("frequency")
    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Any extra key in a statistics entry, such as a rank field, is kept here rather than
        // rejected.
        this.additionalProperties.put(name, value);
    }

}
