/*
 * Holds the drawn_numbers object of a JSON payload for Jackson, and keeps any other keys in a side
 * map so they are written back on serialization. Reading drawn_numbers through the getter never
 * yields null, because a missing value is replaced by a new DrawnNumbers that is stored in the
 * field.
 */
package cz.garrimex.loterie.model.eurojackpot.drawn;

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
        "drawn_numbers"
})
public class Data {

    @JsonProperty("drawn_numbers")
    private DrawnNumbers drawnNumbers;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("drawn_numbers")
    public DrawnNumbers getDrawnNumbers() {
        // Because of this lazy creation, serializing an instance with no drawn_numbers still
        // writes that key, since NON_NULL never sees a null here.
        if (drawnNumbers == null) {
            drawnNumbers = new DrawnNumbers();
        }
        return drawnNumbers;
    }

    @JsonProperty("drawn_numbers")
    public void setDrawnNumbers(DrawnNumbers drawnNumbers) {
        this.drawnNumbers = drawnNumbers;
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
