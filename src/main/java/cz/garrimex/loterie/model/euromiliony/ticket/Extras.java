/*
 * Holds the two optional extra games of a ticket for Jackson to read and write as JSON, keyed
 * "eurosance" and "druhasance". Both getters create an empty object when the field is null, so
 * callers can chain calls without null checks. Unknown JSON properties are kept in
 * additionalProperties and written back out.
 */
package cz.garrimex.loterie.model.euromiliony.ticket;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "eurosance",
    "druhasance"
})
public class Extras {

    @JsonProperty("eurosance")
    private Eurosance eurosance;
    @JsonProperty("druhasance")
    private Druhasance druhasance;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The eurosance
     */
    @JsonProperty("eurosance")
    public Eurosance getEurosance() {
        // Jackson serializes through this getter, so the field is never null when written and
        // NON_NULL does not drop it; an empty object appears instead.
        if (eurosance==null){
            eurosance = new Eurosance();
        }
        return eurosance;
    }

    /**
     * 
     * @param eurosance
     *     The eurosance
     */
    @JsonProperty("eurosance")
    public void setEurosance(Eurosance eurosance) {
        this.eurosance = eurosance;
    }

    /**
     * 
     * @return
     *     The druhasance
     */
    @JsonProperty("druhasance")
    public Druhasance getDruhasance() {
        // Same lazy creation as getEurosance, so serializing fills in an empty druhasance.
        if (druhasance==null){
            druhasance = new Druhasance();
        }
        return druhasance;
    }

    /**
     * 
     * @param druhasance
     *     The druhasance
     */
    @JsonProperty("druhasance")
    public void setDruhasance(Druhasance druhasance) {
        this.druhasance = druhasance;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for each unrecognised property; a repeated name overwrites the
        // earlier value.
        this.additionalProperties.put(name, value);
    }

}
