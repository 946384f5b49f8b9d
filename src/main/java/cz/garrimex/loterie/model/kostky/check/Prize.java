/*
 * Carries a prize amount under "amount" for a checked kostky column. Any further keys are held in
 * a map, so they are read in and written back out as top-level properties.
 */
package cz.garrimex.loterie.model.kostky.check;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Prize {

    /**
     * A primitive long, so a missing key yields 0. That 0 is still written, because NON_NULL
     * leaves out only null values.
     */
    @JsonProperty("amount")
    private long amount;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("amount")
    public long getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(long amount) {
        this.amount = amount;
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
