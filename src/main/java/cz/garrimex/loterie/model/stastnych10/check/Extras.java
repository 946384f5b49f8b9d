/*
 * Holds the extras part of a Stastnych10 check response: a list of Sancemilion entries under
 * sancemilion, each carrying its own results list. All other keys go to the map.
 */
package cz.garrimex.loterie.model.stastnych10.check;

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
public class Extras {

    /**
     * Initialised empty, so a response without sancemilion gives an empty list instead of null; an
     * explicit JSON null still sets null.
     */
    @JsonProperty("sancemilion")
    private List<Sancemilion> sancemilion = new ArrayList<Sancemilion>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("sancemilion")
    public List<Sancemilion> getSancemilion() {
        return sancemilion;
    }

    @JsonProperty("sancemilion")
    public void setSancemilion(List<Sancemilion> sancemilion) {
        // Replaces the list reference wholesale; entries are not merged with the previous list.
        this.sancemilion = sancemilion;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Other extras keys, such as further bonus games, are kept only as untyped values here.
        this.additionalProperties.put(name, value);
    }

}
