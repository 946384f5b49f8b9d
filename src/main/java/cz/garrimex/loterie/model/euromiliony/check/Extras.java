/*
 * Maps a JSON object whose eurosance and druhasance keys hold arrays into two lists, of Eurosance
 * and Druhasance_ entries. Any other keys are kept in a side map that Jackson writes back at the
 * same level. Both lists start empty, and the getters recreate an empty list after a null was set,
 * so callers can iterate or add without null checks.
 */
package cz.garrimex.loterie.model.euromiliony.check;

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
    private List<Eurosance> eurosance = new ArrayList<Eurosance>();
    @JsonProperty("druhasance")
    private List<Druhasance_> druhasance = new ArrayList<Druhasance_>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("eurosance")
    public List<Eurosance> getEurosance() {
        // Covers a JSON null or setEurosance(null). The new list is stored, so items added to the
        // returned list are kept and serialized.
        if (eurosance == null) {
            eurosance = new ArrayList<>();
        }
        return eurosance;
    }

    @JsonProperty("eurosance")
    public void setEurosance(List<Eurosance> eurosance) {
        this.eurosance = eurosance;
    }

    @JsonProperty("druhasance")
    public List<Druhasance_> getDruhasance() {
        if (druhasance == null) {
            druhasance = new ArrayList<>();
        }
        return druhasance;
    }

    @JsonProperty("druhasance")
    public void setDruhasance(List<Druhasance_> druhasance) {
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
