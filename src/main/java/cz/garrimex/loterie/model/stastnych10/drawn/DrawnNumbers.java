/*
 * Binds the Stastnych10 drawn-numbers JSON object, with a list of draw entries under stastnych10
 * and one extras object. Other keys are kept in the map, and on output its entries are merged
 * beside the typed properties. It uses this package's own types, which are separate from the check
 * package types of the same names.
 */
package cz.garrimex.loterie.model.stastnych10.drawn;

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
public class DrawnNumbers {

    /**
     * Empty by default, so a response without draws reads as zero entries and is written back as
     * an empty array.
     */
    @JsonProperty("stastnych10")
    private List<Stastnych10> stastnych10 = new ArrayList<Stastnych10>();
    /**
     * Null when absent, so callers must check before reading into it; a null value is then omitted
     * from the output.
     */
    @JsonProperty("extras")
    private Extras extras;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("stastnych10")
    public List<Stastnych10> getStastnych10() {
        return stastnych10;
    }

    @JsonProperty("stastnych10")
    public void setStastnych10(List<Stastnych10> stastnych10) {
        // Assigns the list by reference, and a null argument removes the key from the output.
        this.stastnych10 = stastnych10;
    }

    @JsonProperty("extras")
    public Extras getExtras() {
        return extras;
    }

    @JsonProperty("extras")
    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Duplicate keys overwrite, so only the last value for a name survives.
        this.additionalProperties.put(name, value);
    }

}
