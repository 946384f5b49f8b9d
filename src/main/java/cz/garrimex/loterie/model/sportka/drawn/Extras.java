/*
 * Binds a JSON object holding three arrays, sance, vecnepremie and stokrat2miliony, to typed
 * lists, and gathers any other member into a map that is written back out as top-level members.
 * The lists start empty, so an input that lacks a key yields an empty list rather than null,
 * unless the input gives an explicit null for it.
 */
package cz.garrimex.loterie.model.sportka.drawn;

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
    "sance",
    "vecnepremie",
    "stokrat2miliony"
})
public class Extras {

    @JsonProperty("sance")
    private List<Sance> sance = new ArrayList<Sance>();
    @JsonProperty("vecnepremie")
    private List<Vecnepremie> vecnepremie = new ArrayList<Vecnepremie>();
    @JsonProperty("stokrat2miliony")
    private List<Stokrat2Miliony> stokrat2Miliony = new ArrayList<Stokrat2Miliony>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Only this list getter replaces null with a fresh empty list. The other two return whatever
    // their setter stored, so a JSON null there stays null and NON_NULL then drops that key on
    // output.
    @JsonProperty("sance")
    public List<Sance> getSance() {
        if (sance == null) {
            sance = new ArrayList<Sance>();
        }
        return sance;
    }

    @JsonProperty("sance")
    public void setSance(List<Sance> sance) {
        this.sance = sance;
    }

    @JsonProperty("vecnepremie")
    public List<Vecnepremie> getVecnepremie() {
        return vecnepremie;
    }

    @JsonProperty("vecnepremie")
    public void setVecnepremie(List<Vecnepremie> vecnepremie) {
        this.vecnepremie = vecnepremie;
    }

    @JsonProperty("stokrat2miliony")
    public List<Stokrat2Miliony> getStokrat2Miliony() {
        return stokrat2Miliony;
    }

    @JsonProperty("stokrat2miliony")
    public void setStokrat2Miliony(List<Stokrat2Miliony> stokrat2Miliony) {
        this.stokrat2Miliony = stokrat2Miliony;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated unknown key overwrites the earlier value in the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
