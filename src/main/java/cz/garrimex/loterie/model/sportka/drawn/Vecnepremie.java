/*
 * Binds a drawn object with two string properties, kod and vyhra. Unrecognised keys are collected
 * in the map, and both strings are dropped from the output when null.
 */
package cz.garrimex.loterie.model.sportka.drawn;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Vecnepremie {

    /**
     * Stored as a string rather than a number, so whatever format the response uses is kept
     * exactly as received.
     */
    @JsonProperty("kod")
    private String kod;
    /**
     * Also a string, so no numeric parsing takes place; a value such as 1 000 Kč would be read
     * without error.
     */
    @JsonProperty("vyhra")
    private String vyhra;
    /**
     * Catches any property other than kod and vyhra so that nothing from the response is lost on a
     * round trip.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("kod")
    public String getKod() {
        return kod;
    }

    @JsonProperty("kod")
    public void setKod(String kod) {
        this.kod = kod;
    }

    @JsonProperty("vyhra")
    public String getVyhra() {
        return vyhra;
    }

    @JsonProperty("vyhra")
    public void setVyhra(String vyhra) {
        this.vyhra = vyhra;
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
