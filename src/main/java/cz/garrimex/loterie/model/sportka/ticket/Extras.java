/*
 * Jackson model for a ticket's extras section, holding one sance object and collecting any other
 * keys in a map so they survive a read and write cycle.
 */
package cz.garrimex.loterie.model.sportka.ticket;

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
    "sance"
})
public class Extras {

    @JsonProperty("sance")
    private Sance sance;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The sance
     */
    @JsonProperty("sance")
    public Sance getSance() {
        // A null sance, whether never set or set to null, is replaced here by a new empty Sance,
        // so this getter never returns null.
        if (sance == null) {
            sance = new Sance();
        }
        return sance;
    }

    /**
     * 
     * @param sance
     *     The sance
     */
    @JsonProperty("sance")
    public void setSance(Sance sance) {
        this.sance = sance;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once per unknown key; a repeated key overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
