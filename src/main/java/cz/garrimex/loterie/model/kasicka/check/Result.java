/*
 * Wraps a single tip of a check result for Jackson JSON mapping under the "tip" property. The
 * getter creates an empty Tip when none is set, so it never returns null and a serialized Result
 * always contains a tip. Unknown properties go to additionalProperties.
 */
package cz.garrimex.loterie.model.kasicka.check;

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
        // A JSON null or setTip(null) is undone by the next read.
        if (tip== null){
            tip=new Tip();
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

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
