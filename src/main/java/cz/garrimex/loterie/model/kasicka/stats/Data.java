/*
 * Maps a JSON object whose only modelled key is winning_numbers_statistic, omitting it when null
 * on output. Any other keys read by Jackson go through the any-setter into a map. The any-getter
 * then writes them back as top-level keys, so unknown fields survive a read-then-write round trip.
 */
package cz.garrimex.loterie.model.kasicka.stats;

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
    // Ignored as a property of its own; its entries are flattened into the enclosing JSON object
    // by the any-getter instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The winningNumbersStatistic
     */
    @JsonProperty("winning_numbers_statistic")
    public WinningNumbersStatistic getWinningNumbersStatistic() {
        return winningNumbersStatistic;
    }

    /**
     * @param winningNumbersStatistic
     *            The winning_numbers_statistic
     */
    @JsonProperty("winning_numbers_statistic")
    public void setWinningNumbersStatistic(WinningNumbersStatistic winningNumbersStatistic) {
        this.winningNumbersStatistic = winningNumbersStatistic;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so entries a caller adds or removes here change what gets
        // serialized.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Uses HashMap.put, so a repeated unknown key keeps only its last value.
        this.additionalProperties.put(name, value);
    }

}
