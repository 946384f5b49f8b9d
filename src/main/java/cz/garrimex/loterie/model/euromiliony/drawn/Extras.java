/*
 * Groups two lists read from the keys eurosance and druhasance, the first holding Eurosance rows,
 * and keeps unknown keys in additionalProperties as the other model classes do. Both lists start
 * empty, and their getters restore an empty list if a setter stored null, so callers can iterate
 * or add without null checks.
 */
package cz.garrimex.loterie.model.euromiliony.drawn;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "eurosance",
    "druhasance"
})
public class Extras {

    @JsonProperty("eurosance")
    private List<Eurosance> eurosance = new ArrayList<>();
    @JsonProperty("druhasance")
    private List<Druhasance> druhasance = new ArrayList<>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("eurosance")
    public List<Eurosance> getEurosance() {
        // The setter accepts null, for example from a JSON null. The getter swaps it for a fresh
        // list and keeps that list, so later adds through the getter land in this object.
        if (eurosance == null)
            eurosance = new ArrayList<>();

        return eurosance;
    }

    @JsonProperty("eurosance")
    public void setEurosance(List<Eurosance> eurosance) {
        this.eurosance = eurosance;
    }

    @JsonProperty("druhasance")
    public List<Druhasance> getDruhasance() {
        if (druhasance == null)
            druhasance = new ArrayList<>();

        return druhasance;
    }

    @JsonProperty("druhasance")
    public void setDruhasance(List<Druhasance> druhasance) {
        this.druhasance = druhasance;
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
