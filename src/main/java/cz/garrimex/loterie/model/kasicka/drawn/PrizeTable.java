/*
 * Wraps the kasicka part of a draw's prize table for Jackson JSON mapping under the "kasicka"
 * property, keeping unknown properties in additionalProperties.
 */
package cz.garrimex.loterie.model.kasicka.drawn;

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
    "kasicka"
})
public class PrizeTable {

    @JsonProperty("kasicka")
    private Kasicka_ kasicka;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The kasicka
     */
    @JsonProperty("kasicka")
    public Kasicka_ getKasicka() {
        return kasicka;
    }

    /**
     * 
     * @param kasicka
     *     The kasicka
     */
    @JsonProperty("kasicka")
    public void setKasicka(Kasicka_ kasicka) {
        this.kasicka = kasicka;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated property name overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

}
