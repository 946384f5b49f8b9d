/*
 * Holds the list under the JSON key "kostky", typed with the fully qualified Kostky class of the
 * check package. Keys with no field are stored in a map that is written back as top-level
 * properties.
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
public class DrawnNumbers {

    /**
     * The full package name fixes the element type to the check package's Kostky rather than
     * another package's class with the same name. The list starts null, so an unset value is left
     * out of the output.
     */
    @JsonProperty("kostky")
    private java.util.List<cz.garrimex.loterie.model.kostky.check.Kostky> kostky;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("kostky")
    public java.util.List<cz.garrimex.loterie.model.kostky.check.Kostky> getKostky() {
        return kostky;
    }

    @JsonProperty("kostky")
    public void setKostky(java.util.List<cz.garrimex.loterie.model.kostky.check.Kostky> kostky) {
        this.kostky = kostky;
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
