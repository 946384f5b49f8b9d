/*
 * Top level of a version-check response: only the "android" entry is mapped, to a Platform object.
 * Every other key is kept in the additional-properties map.
 */
package cz.garrimex.loterie.model.forceupdate;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CheckVersionResponse {

    /**
     * Null if the response has no "android" key, so callers must check it before reading any
     * Platform field.
     */
    @JsonProperty("android")
    private cz.garrimex.loterie.model.forceupdate.Platform android;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("android")
    public cz.garrimex.loterie.model.forceupdate.Platform getAndroid() {
        return android;
    }

    @JsonProperty("android")
    public void setAndroid(cz.garrimex.loterie.model.forceupdate.Platform android) {
        this.android = android;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Any other top-level key is stored here as an untyped value, such as a map or a list, not as
     * a Platform.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
