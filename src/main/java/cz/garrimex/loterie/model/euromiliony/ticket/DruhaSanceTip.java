/*
 * Binds a single "code" string and keeps other keys in a side map; it has the same shape as
 * PlusMegaTip.
 */
package cz.garrimex.loterie.model.euromiliony.ticket;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class DruhaSanceTip {

    /**
     * Null when the key is absent, and then left out of the output; no format check is made on the
     * text.
     */
    @JsonProperty("code")
    private java.lang.String code;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("code")
    public java.lang.String getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(java.lang.String code) {
        this.code = code;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A duplicate unknown key overwrites the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
