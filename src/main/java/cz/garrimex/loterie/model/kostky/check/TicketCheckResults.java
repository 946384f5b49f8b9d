/*
 * Lists checked kostky entries under the JSON key "kostky" as Kostky_ objects, each with an id and
 * its results. Unknown keys go into a map that Jackson writes back as top-level properties.
 */
package cz.garrimex.loterie.model.kostky.check;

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
     * Starts as an empty list, so it reads as [] without input and needs no null check unless
     * setKostky(null) was called.
     */
    @JsonProperty("kostky")
    private List<Kostky_> kostky = new ArrayList<Kostky_>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("kostky")
    public List<Kostky_> getKostky() {
        return kostky;
    }

    @JsonProperty("kostky")
    public void setKostky(List<Kostky_> kostky) {
        this.kostky = kostky;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A second call with the same name overwrites the first value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
