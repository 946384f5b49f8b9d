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
 * This holds toto_garrimex for an offer; TotoResults has the same shape for results.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "toto_garrimex"
})
public class TotoOffer {

    @JsonProperty("toto_garrimex")
    private TotoGarrimex totoGarrimex;
    // Unmapped keys are kept here and written back out.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Vrací hodnotu vlastnosti totoGarrimex.
     * @return Value
     */
    @SuppressWarnings("unused")
    @JsonProperty("toto_garrimex")
    public TotoGarrimex getTotoGarrimex() {
        // An empty TotoGarrimex is created and kept on first access, so this getter never returns
        // null and toto_garrimex is always serialized.
        if (totoGarrimex == null){
            totoGarrimex = new TotoGarrimex();
        }
        return totoGarrimex;
    }

    /**
     * Nastaví hodnotu vlastnosti totoGarrimex.
     * @param totoGarrimex TotoGarrimex
     */
    @JsonProperty("toto_garrimex")
    public void setTotoGarrimex(TotoGarrimex totoGarrimex) {
        this.totoGarrimex = totoGarrimex;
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
    @JsonAnySetter
    @SuppressWarnings("unused")
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
