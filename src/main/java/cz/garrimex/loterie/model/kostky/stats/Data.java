/*
 * Binds a JSON object whose known key "winning_numbers_statistic" maps to a
 * WinningNumbersStatistic, which in turn holds a Kasicka; other keys are kept in
 * additionalProperties. Each getter in that chain creates and stores an empty object when none was
 * read. As a result, data.getWinningNumbersStatistic().getKasicka() needs no null checks, and
 * NON_NULL does not drop these keys, since the getters never return null.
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
        "winning_numbers_statistic"
})
public class Data {

    @JsonProperty("winning_numbers_statistic")
    private WinningNumbersStatistic winningNumbersStatistic;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Vrací hodnotu vlastnosti winningNumbersStatistic.
     * @return Value
     */
    @SuppressWarnings("unused")
    @JsonProperty("winning_numbers_statistic")
    public WinningNumbersStatistic getWinningNumbersStatistic() {
        // Covers a missing key, an explicit JSON null and setWinningNumbersStatistic(null) alike.
        // The new empty object is kept, so changes made through it persist.
        if (winningNumbersStatistic == null) {
            winningNumbersStatistic = new WinningNumbersStatistic();
        }
        return winningNumbersStatistic;
    }

    /**
     * Nastaví hodnotu vlastnosti winningNumbersStatistic.
     * @param winningNumbersStatistic WinningNumbersStatistic
     */
    @JsonProperty("winning_numbers_statistic")
    public void setWinningNumbersStatistic(WinningNumbersStatistic winningNumbersStatistic) {
        this.winningNumbersStatistic = winningNumbersStatistic;
    }

    /**
     * Vrací hodnotu vlastnosti additionalProperties.
     * @return Map
     */
    @SuppressWarnings("unused")
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the field itself, not a copy. Entries a caller adds here are written out as
        // top-level keys by @JsonAnyGetter.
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
        // A duplicate unknown key keeps the last value.
        this.additionalProperties.put(name, value);
    }

}
