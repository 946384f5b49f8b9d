/*
 * Wraps a single tip object for JSON binding by Jackson, keeping unknown keys in a map that is
 * written back on output.
 */
package cz.garrimex.loterie.model.kostky.check;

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
     * No args constructor for use in serialization
     * 
     */
    public Result() {
    }

    /**
     * 
     * @return
     *     The tip
     */
    @JsonProperty("tip")
    public Tip getTip() {
        // Creates and stores an empty Tip on the first read, so callers never see null and a
        // serialized Result always has a tip key despite the non-null rule.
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

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated unknown key keeps only its last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
