/*
 * Jackson-mapped root of the Eurojackpot statistics JSON, holding the "winning_numbers_statistic"
 * object and keeping every unrecognised property in a map. Reading it back means chaining lazy
 * getters down through WinningNumbersStatistic to Eurojackpot without null checks. Serialization
 * goes through the annotated getter, so this property is written as an empty object rather than
 * left out.
 */
package cz.garrimex.loterie.model.eurojackpot.stats;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores statistics for the Eurojackpot game
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "winning_numbers_statistic"
})
public class Data {

    @JsonProperty("winning_numbers_statistic")
    private WinningNumbersStatistic winningNumbersStatistic;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("winning_numbers_statistic")
    public WinningNumbersStatistic getWinningNumbersStatistic() {
        // Creates an empty statistic on first read when none was parsed or it was set to null, so
        // the getter never returns null.
        if (winningNumbersStatistic == null) {
            winningNumbersStatistic = new WinningNumbersStatistic();
        }
        return winningNumbersStatistic;
    }

    @JsonProperty("winning_numbers_statistic")
    public void setWinningNumbersStatistic(WinningNumbersStatistic winningNumbersStatistic) {
        this.winningNumbersStatistic = winningNumbersStatistic;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each JSON key with no matching property. A repeated key overwrites
    // the earlier value, and the any-getter writes the entries back out.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
