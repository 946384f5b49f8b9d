/*
 * Maps the drawn-numbers JSON object. The list under eurojackpot is read into the drawn package's
 * Eurojackpot class, named in full, and the extras key into an Extras object. Other keys are kept
 * in additionalProperties.
 */
package cz.garrimex.loterie.model.eurojackpot.drawn;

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
     * Unlike the list fields in the check package, this one has no initial value. It is null when
     * the key is missing and is then left out of the output by NON_NULL.
     */
    @JsonProperty("eurojackpot")
    private java.util.List<cz.garrimex.loterie.model.eurojackpot.drawn.Eurojackpot> eurojackpot;
    /**
     * extras likewise stays null when absent.
     */
    @JsonProperty("extras")
    private Extras extras;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("eurojackpot")
    public java.util.List<cz.garrimex.loterie.model.eurojackpot.drawn.Eurojackpot> getEurojackpot() {
        return eurojackpot;
    }

    @JsonProperty("eurojackpot")
    public void setEurojackpot(java.util.List<cz.garrimex.loterie.model.eurojackpot.drawn.Eurojackpot> eurojackpot) {
        this.eurojackpot = eurojackpot;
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
        this.additionalProperties.put(name, value);
    }

}
