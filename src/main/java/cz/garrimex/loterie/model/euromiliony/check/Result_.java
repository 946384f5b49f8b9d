/*
 * Holds the JSON key tip as a Tip_ and keeps any other keys in a side map for the round trip.
 * Reading the tip never yields null, because a missing or nulled value is replaced by a new Tip_
 * that is stored. Changes made to the returned object therefore stick and are serialized.
 */
package cz.garrimex.loterie.model.euromiliony.check;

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
    "tip"
})
public class Result_ {

    @JsonProperty("tip")
    private Tip_ tip;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("tip")
    public Tip_ getTip() {
        if (this.tip == null) {
            this.tip = new Tip_();
        }
        return tip;
    }

    @JsonProperty("tip")
    public void setTip(Tip_ tip) {
        this.tip = tip;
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
