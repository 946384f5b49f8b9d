/*
 * Wraps a "tip" array of PlusMegaTip entries, each holding one code string, and keeps unknown keys
 * aside for round-tripping.
 */
package cz.garrimex.loterie.model.eurojackpot.ticket;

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
public class PlusMega {

    /**
     * Empty by default. The setter replaces the whole list, so this initial instance is discarded
     * whenever the JSON supplies the key.
     */
    @JsonProperty("tip")
    private List<PlusMegaTip> tip = new ArrayList<PlusMegaTip>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("tip")
    public List<PlusMegaTip> getTip() {
        return tip;
    }

    @JsonProperty("tip")
    public void setTip(List<PlusMegaTip> tip) {
        this.tip = tip;
    }

    /**
     * Because the map is a HashMap, extra keys may be written in a different order from the one
     * they were read in.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
