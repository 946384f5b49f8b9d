/*
 * Holds the "kasicka" array of a check response as a list of Kasicka entries from the same
 * package. Unknown properties are collected in a map.
 */
package cz.garrimex.loterie.model.kasicka.check;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class TicketCheckResults {

    /**
     * Empty by default, so a response without "kasicka" yields zero entries instead of null. The
     * getter returns this same list, so changes to it affect later serialization.
     */
    @JsonProperty("kasicka")
    private List<Kasicka> kasicka = new ArrayList<Kasicka>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("kasicka")
    public List<Kasicka> getKasicka() {
        return kasicka;
    }

    @JsonProperty("kasicka")
    public void setKasicka(List<Kasicka> kasicka) {
        this.kasicka = kasicka;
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
