/*
 * Maps the JSON key tip to a Tip__, with extra keys kept in a map and written back at the same
 * level. When the field is null, getTip creates and stores an empty Tip__ on first read. Setting
 * null therefore lasts only until the next read, and output always carries a tip object.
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
public class Result__ {

    @JsonProperty("tip")
    private Tip__ tip;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("tip")
    public Tip__ getTip() {
        if (this.tip == null) {
            this.tip = new Tip__();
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
