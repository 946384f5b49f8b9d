/*
 * Binds the object under "winning_numbers_statistic": its one known key "kasicka" maps to a
 * Kasicka, and any other key goes into additionalProperties so it survives being written back. It
 * sits between Data and Kasicka in the chain of lazily filled getters.
 */
package cz.garrimex.loterie.model.kostky.stats;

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
        "kasicka"
})
public class WinningNumbersStatistic {

    @JsonProperty("kasicka")
    private Kasicka kasicka;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Vrací hodnotu vlastnosti kasicka.
     * @return Value
     */
    @SuppressWarnings("unused")
    @JsonProperty("kasicka")
    public Kasicka getKasicka() {
        // An absent "kasicka" yields a new empty Kasicka that is stored in the field. The getter
        // never returns null, and serialization writes the key instead of skipping it.
        if (kasicka == null) {
            kasicka = new Kasicka();
        }
        return kasicka;
    }

    /**
     * Nastaví hodnotu vlastnosti kasicka.
     * @param kasicka Kasicka
     */
    @JsonProperty("kasicka")
    public void setKasicka(Kasicka kasicka) {
        this.kasicka = kasicka;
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
        // Jackson routes every unrecognized key here. A duplicate name keeps the last value.
        this.additionalProperties.put(name, value);
    }

}
