/*
 * Binds a JSON object that holds only drawn_numbers, plus a side map for any other key. Unknown
 * fields therefore survive a read followed by a later write.
 */
package cz.garrimex.loterie.model.keno.result;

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
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Creates and keeps an empty DrawnNumbers when none was set, so callers never get null and the
    // key is always written.
    @JsonProperty("drawn_numbers")
    public DrawnNumbers getDrawnNumbers() {
        if (drawnNumbers == null) {
            drawnNumbers = new DrawnNumbers();
        }
        return drawnNumbers;
    }

    @JsonProperty("drawn_numbers")
    public void setDrawnNumbers(DrawnNumbers drawnNumbers) {
        this.drawnNumbers = drawnNumbers;
    }

    // Entries of the live map are written as top-level keys beside drawn_numbers.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
