/*
 * Jackson wrapper around a single Tip under the JSON key "tip", keeping unknown keys in a map that
 * is written back on serialization.
 */
package cz.garrimex.loterie.model.kostky;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class Result {

    @JsonProperty("tip")
    private Tip tip;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The tip
     */
    @JsonProperty("tip")
    public Tip getTip() {
        // Creates and keeps an empty Tip on first read when none was parsed or setTip(null) was
        // called, so the getter never returns null.
        if( tip == null ) {
            tip = new Tip();
        }
        return tip;
    }

    /**
     * @param tip The tip
     */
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
