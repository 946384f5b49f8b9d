/*
 * Wraps a single object read from the JSON key tip, with unrecognised keys collected in a side map
 * that Jackson writes back on output. When no Tip was set, the getter creates, stores and returns
 * an empty one. The tip key is therefore always present when serializing, and callers need no null
 * check.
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
public class Result {

    @JsonProperty("tip")
    private Tip tip;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("tip")
    public Tip getTip() {
        if (this.tip == null) {
            this.tip = new Tip();
        }
        return tip;
    }

    @JsonProperty("tip")
    public void setTip(Tip tip) {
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
