/*
 * Maps a JSON object whose drawn_numbers key holds a DrawnNumbers, and keeps any other keys in a
 * side map that Jackson writes back beside it. The getter never returns null. It creates and
 * stores an empty DrawnNumbers when the key was absent or null, so serialization always emits
 * drawn_numbers.
 */
package cz.garrimex.loterie.model.euromiliony.drawn;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Drawn numbers data
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "drawn_numbers"
})
public class Data {

    /**
     * Drawn numbers
     */
    @JsonProperty("drawn_numbers")
    private DrawnNumbers drawnNumbers;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Drawn numbers
     * 
     * @return
     *     The drawnNumbers
     */
    @JsonProperty("drawn_numbers")
    public DrawnNumbers getDrawnNumbers() {
        // The lazily created instance is kept in the field. A caller that fills the returned
        // object therefore changes this Data, and those values are serialized.
        if (this.drawnNumbers == null) {
            this.drawnNumbers = new DrawnNumbers();
        }

        return drawnNumbers;
    }

    /**
     * Drawn numbers
     * 
     * @param drawnNumbers
     *     The drawn_numbers
     */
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
