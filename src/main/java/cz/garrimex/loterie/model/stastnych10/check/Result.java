/*
 * Jackson model for one check result that wraps a single tip object of type Tip and keeps
 * unrecognised keys in a map.
 */
package cz.garrimex.loterie.model.stastnych10.check;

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

    /**
     * 
     * @return
     *     The tip
     */
    @JsonProperty("tip")
    public Tip getTip() {
        // A result read without a tip key gets an empty Tip here on first access, and that empty
        // tip is then written out.
        if (tip == null) {
            tip = new Tip();
        }
        return tip;
    }

    /**
     * 
     * @param tip
     *     The tip
     */
    @JsonProperty("tip")
    public void setTip(Tip tip) {
        this.tip = tip;
    }

    // Returns the map itself, so callers can add or remove extra keys that will be written back.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
