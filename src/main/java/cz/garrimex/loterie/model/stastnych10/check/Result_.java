/*
 * Same shape as Result but wrapping a Tip_ instead of a Tip, so a result of this kind binds its
 * tip key to that separate type; unknown keys go to a map.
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
public class Result_ {

    @JsonProperty("tip")
    private Tip_ tip;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The tip
     */
    @JsonProperty("tip")
    public Tip_ getTip() {
        // Replaces a null tip with a new empty Tip_ and keeps it, so getTip never returns null and
        // later calls return that same object.
        if (tip == null) {
            tip = new Tip_();
        }
        return tip;
    }

    /**
     * 
     * @param tip
     *     The tip
     */
    @JsonProperty("tip")
    public void setTip(Tip_ tip) {
        this.tip = tip;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A later value for the same unknown key replaces the earlier one in the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
