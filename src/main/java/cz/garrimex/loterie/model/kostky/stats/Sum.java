/*
 * Holds two integers read from the "sum" and "frequency" members of a JSON object. Any undeclared
 * members are set aside in a map for re-serialization.
 */
package cz.garrimex.loterie.model.kostky.stats;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Sum {

    /**
     * Both members are primitive ints, so a missing key leaves 0 and NON_NULL never drops them;
     * each is always written.
     */
    @JsonProperty("sum")
    private int sum;
    @JsonProperty("frequency")
    private int frequency;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("sum")
    public int getSum() {
        return sum;
    }

    @JsonProperty("sum")
    public void setSum(int sum) {
        this.sum = sum;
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

    /**
     * A repeated unknown name overwrites the earlier value, because the HashMap keeps one entry
     * per key.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
