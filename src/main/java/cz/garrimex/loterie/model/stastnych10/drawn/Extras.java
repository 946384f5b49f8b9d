/*
 * Jackson model for a draw's extras holding two lists, sancemilion entries and vecnepremie
 * entries, plus a map for other keys. Both lists start empty, so a payload without either key
 * yields empty lists rather than null.
 */
package cz.garrimex.loterie.model.stastnych10.drawn;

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
    "sancemilion",
    "vecnepremie"
})
public class Extras {

    // Initialized here and guarded again in the getter, since a JSON null or a setter call with
    // null would otherwise clear it.
    @JsonProperty("sancemilion")
    private List<Sancemilion> sancemilion = new ArrayList<Sancemilion>();
    @JsonProperty("vecnepremie")
    private List<Vecnepremie> vecnepremie = new ArrayList<Vecnepremie>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The sancemilion
     */
    @JsonProperty("sancemilion")
    public List<Sancemilion> getSancemilion() {
        // Rebuilds an empty list if the field was nulled; the list returned is the field itself,
        // so callers' additions go straight into the model.
        if (sancemilion == null) {
            sancemilion = new ArrayList<Sancemilion>();
        }
        return sancemilion;
    }

    /**
     * 
     * @param sancemilion
     *     The sancemilion
     */
    @JsonProperty("sancemilion")
    public void setSancemilion(List<Sancemilion> sancemilion) {
        // Stores the given list as is, so later changes the caller makes to it show up in this
        // model.
        this.sancemilion = sancemilion;
    }

    /**
     * 
     * @return
     *     The vecnepremie
     */
    @JsonProperty("vecnepremie")
    public List<Vecnepremie> getVecnepremie() {
        if (vecnepremie == null) {
            vecnepremie = new ArrayList<Vecnepremie>();
        }
        return vecnepremie;
    }

    /**
     * 
     * @param vecnepremie
     *     The vecnepremie
     */
    @JsonProperty("vecnepremie")
    public void setVecnepremie(List<Vecnepremie> vecnepremie) {
        this.vecnepremie = vecnepremie;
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
