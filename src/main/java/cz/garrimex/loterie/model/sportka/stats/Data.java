/*
 * Jackson-bound wrapper that holds one winning_numbers_statistic object and keeps every other JSON
 * key in a map, so reading and rewriting a payload keeps fields the model does not name. NON_NULL
 * leaves null values out when writing.
 */
package cz.garrimex.loterie.model.sportka.stats;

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
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The winningNumbersStatistic
     */
    @JsonProperty("winning_numbers_statistic")
    public WinningNumbersStatistic getWinningNumbersStatistic() {
        // Creates an empty statistic on first access, so callers never get null; since writing
        // goes through this getter, a missing section is written as an empty object rather than
        // left out.
        if (winningNumbersStatistic == null) {
            winningNumbersStatistic = new WinningNumbersStatistic();
        }
        return winningNumbersStatistic;
    }

    /**
     * 
     * @param winningNumbersStatistic
     *     The winning_numbers_statistic
     */
    @JsonProperty("winning_numbers_statistic")
    public void setWinningNumbersStatistic(WinningNumbersStatistic winningNumbersStatistic) {
        this.winningNumbersStatistic = winningNumbersStatistic;
    }

    // Returns the live map, not a copy; its entries are written as top-level keys beside
    // winning_numbers_statistic.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
