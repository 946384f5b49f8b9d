/*
 * Binds an extras block made of two lists keyed extra6 and plus_mega, with unknown keys kept in a
 * side map for round trips. The lists start empty. Each getter also restores an empty list when a
 * setter stored null, so reads always return a live, mutable list owned by this object.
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
        "extra6",
        "plus_mega"
})
public class Extras_ {

    @JsonProperty("extra6")
    private List<Extra6_> extra6 = new ArrayList<Extra6_>();
    @JsonProperty("plus_mega")
    private List<PlusMega_> plusMega = new ArrayList<PlusMega_>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("extra6")
    public List<Extra6_> getExtra6() {

        // Covers setExtra6(null) and a JSON null value, either of which leaves the field null.
        // Because the getter is also the serialization path, such a list is written as [] rather
        // than omitted.
        if (extra6 == null) {
            extra6 = new ArrayList<Extra6_>();
        }
        return extra6;
    }

    @JsonProperty("extra6")
    public void setExtra6(List<Extra6_> extra6) {
        this.extra6 = extra6;
    }

    @JsonProperty("plus_mega")
    public List<PlusMega_> getPlusMega() {
        if (plusMega == null) {
            plusMega = new ArrayList<PlusMega_>();
        }
        return plusMega;
    }

    @JsonProperty("plus_mega")
    public void setPlusMega(List<PlusMega_> plusMega) {
        this.plusMega = plusMega;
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
