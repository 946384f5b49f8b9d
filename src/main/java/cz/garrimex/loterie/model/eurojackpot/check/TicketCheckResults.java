/*
 * Binds the check results as a list under eurojackpot and an extras block under extras, with
 * unknown keys saved in a side map. JsonPropertyOrder writes eurojackpot first even though the
 * extras field is declared first. Both getters fill a null field with an empty list or a new
 * Extras_, so nested reads such as getExtras().getPlusMega() never hit null.
 */
package cz.garrimex.loterie.model.eurojackpot.check;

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
        "eurojackpot",
        "extras"
})
public class TicketCheckResults {

    @JsonProperty("extras")
    private Extras_ extras;
    @JsonProperty("eurojackpot")
    private List<Eurojackpot_> eurojackpot = new ArrayList<Eurojackpot_>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // A null list, from setEurojackpot(null) or a JSON null, is replaced here with an empty one,
    // so loops over the results run zero times instead of throwing.
    @JsonProperty("eurojackpot")
    public List<Eurojackpot_> getEurojackpot() {
        if (eurojackpot == null) {
            eurojackpot = new ArrayList<Eurojackpot_>();
        }
        return eurojackpot;
    }

    @JsonProperty("eurojackpot")
    public void setEurojackpot(List<Eurojackpot_> eurojackpot) {
        this.eurojackpot = eurojackpot;
    }

    @JsonProperty("extras")
    public Extras_ getExtras() {
        if (extras == null) {
            extras = new Extras_();
        }
        return extras;
    }

    @JsonProperty("extras")
    public void setExtras(Extras_ extras) {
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
