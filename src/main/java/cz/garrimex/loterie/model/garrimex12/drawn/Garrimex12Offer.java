package cz.garrimex.loterie.model.garrimex12.drawn;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the top-level offer body under "data". Each getter down the chain fills in an empty
 * object, so getData().getTotoOffer().getTotoGarrimex() needs no null checks.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "data"
})
public class Garrimex12Offer {

    @JsonProperty("data")
    private DataOffer data;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Vrací hodnotu vlastnosti data.
     * @return  Value
     */
    @SuppressWarnings("unused")
    @JsonProperty("data")
    public DataOffer getData() {
        // The created DataOffer is kept, so later reads and edits use the same object.
        if (data == null){
            data = new DataOffer();
        }
        return data;
    }

    /**
     * Nastaví hodnotu vlastnosti data.
     * @param data DataOffer
     */
    @JsonProperty("data")
    public void setData(DataOffer data) {
        this.data = data;
    }

    /**
     * Vrací hodnotu vlastnosti additionalProperties.
     * @return Map
     */
    @SuppressWarnings("unused")
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Nastaví hodnotu vlastnosti additionalProperty.
     * @param name Name
     * @param value Value
     */
    @SuppressWarnings("unused")
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
