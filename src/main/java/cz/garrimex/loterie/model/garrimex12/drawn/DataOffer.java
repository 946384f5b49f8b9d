/*
 * Binds the "toto_offer" object of an offer and keeps every other key of this JSON level. Jackson
 * fills "toto_offer" through the annotated setter and reads it back through the getter. The getter
 * creates an empty TotoOffer on first use. Unknown keys go through the any-setter into one map,
 * and the any-getter writes them back out as sibling keys.
 */
package cz.garrimex.loterie.model.garrimex12.drawn;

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
        "toto_offer"
})
public class DataOffer {

    @JsonProperty("toto_offer")
    private TotoOffer totoOffer;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Vrací hodnotu vlastnosti totoOffer.
     * @return Value
     */
    @SuppressWarnings("unused")
    @JsonProperty("toto_offer")
    public TotoOffer getTotoOffer() {
        // A field that is null, whether never set or set to null, is replaced by a new TotoOffer
        // that is kept. The getter therefore never returns null, and "toto_offer" is written as an
        // object even when none was read.
        if (totoOffer == null){
            totoOffer = new TotoOffer();
        }
        return totoOffer;
    }

    /**
     * Nastaví hodnotu vlastnosti totoOffer.
     * @param totoOffer TotoOffer
     */
    @JsonProperty("toto_offer")
    public void setTotoOffer(TotoOffer totoOffer) {
        this.totoOffer = totoOffer;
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
        // Jackson calls this once for each unrecognized key. A repeated name overwrites the
        // earlier value, as HashMap.put does.
        this.additionalProperties.put(name, value);
    }

}
