/*
 * Binds the "extra6" and "plus_mega" JSON objects of a ticket, and collects any other keys in a
 * map that is written back out. Each getter creates and stores an empty object when the field is
 * null. Callers can therefore set options directly, but serialization through these getters writes
 * both objects even when they were never set.
 */
package cz.garrimex.loterie.model.eurojackpot.ticket;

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
    "extra6",
    "plus_mega"
})
public class Extras {

    @JsonProperty("extra6")
    private Extra6 extra6;
    @JsonProperty("plus_mega")
    private PlusMega plusMega;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("extra6")
    public Extra6 getExtra6() {
        // Stores the new instance so that changes made through the returned object stay on this
        // ticket.
        if (extra6 == null) {
            extra6 = new Extra6();
        }
        return extra6;
    }

    @JsonProperty("extra6")
    public void setExtra6(Extra6 extra6) {
        this.extra6 = extra6;
    }

    @JsonProperty("plus_mega")
    public PlusMega getPlusMega() {
        // Same lazy creation as getExtra6, applied to the plus_mega object.
        if (plusMega == null) {
            plusMega = new PlusMega();
        }
        return plusMega;
    }

    @JsonProperty("plus_mega")
    public void setPlusMega(PlusMega plusMega) {
        this.plusMega = plusMega;
    }

    // Returns the live map, so entries added by a caller are serialized too.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
