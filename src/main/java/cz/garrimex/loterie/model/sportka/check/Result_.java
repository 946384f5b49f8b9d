/*
 * Jackson-mapped wrapper with the same shape as Result but holding a Tip_ under the tip key, with
 * unknown keys kept in a map for output.
 */
package cz.garrimex.loterie.model.sportka.check;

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
        // A null tip, whether never set or set through setTip, becomes a new empty Tip_ here, so
        // callers can read fields on it directly.
        if (tip == null) tip = new Tip_();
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
