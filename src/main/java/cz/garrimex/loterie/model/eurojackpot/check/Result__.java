/*
 * Has the same shape as Result and Result_ but holds a Tip__. A null field, whether absent from
 * the JSON or cleared by setTip(null), is replaced with a new Tip__ on the next getTip call. Extra
 * keys go to a side map and reappear beside tip when written.
 */
package cz.garrimex.loterie.model.eurojackpot.check;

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
public class Result__ {

    @JsonProperty("tip")
    private Tip__ tip;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Reading changes the object: the first call on a null field stores the new Tip__, and later
    // calls return that same instance.
    @JsonProperty("tip")
    public Tip__ getTip() {
        if (tip == null) {
            tip = new Tip__();
        }
        return tip;
    }

    @JsonProperty("tip")
    public void setTip(Tip__ tip) {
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
