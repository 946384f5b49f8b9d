/*
 * Groups two JSON arrays, extra6 and plus_mega, into lists of Extra6 and PlusMega records, and
 * keeps any unknown keys. Both lists start empty, and the getters recreate them if a setter or a
 * JSON null left them null. Readers therefore always get a list, and serialization writes []
 * instead of dropping the key.
 */
package cz.garrimex.loterie.model.eurojackpot.drawn;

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
public class Extras {

    @JsonProperty("extra6")
    private List<Extra6> extra6 = new ArrayList<>();
    @JsonProperty("plus_mega")
    private List<PlusMega> plusMega = new ArrayList<>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("extra6")
    public List<Extra6> getExtra6() {
        if (extra6 == null) {
            extra6 = new ArrayList<>();
        }
        return extra6;
    }

    // Stores the caller's list itself, so later changes to that list show up here. Passing null is
    // allowed and is undone by the next get.
    @JsonProperty("extra6")
    public void setExtra6(List<Extra6> extra6) {
        this.extra6 = extra6;
    }

    @JsonProperty("plus_mega")
    public List<PlusMega> getPlusMega() {
        if (plusMega == null) {
            plusMega = new ArrayList<>();
        }
        return plusMega;
    }

    @JsonProperty("plus_mega")
    public void setPlusMega(List<PlusMega> plusMega) {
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
