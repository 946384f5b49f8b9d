/*
 * Jackson binding for a JSON object holding one "winning_numbers_statistic" member; unknown
 * members are kept in a side map and written back on serialization, so a read-then-write round
 * trip keeps fields this class does not model.
 */
package cz.garrimex.loterie.model.keno.stats;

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
     * @return The winningNumbersStatistic
     */
    @JsonProperty("winning_numbers_statistic")
    public WinningNumbersStatistic getWinningNumbersStatistic() {
        // Never returns null: the first read stores an empty statistic, so callers can chain
        // without checks, and because serialization reads through this getter, NON_NULL never
        // omits this member.
        if (winningNumbersStatistic == null) {
            winningNumbersStatistic = new WinningNumbersStatistic();
        }
        return winningNumbersStatistic;
    }

    /**
     * @param winningNumbersStatistic The winning_numbers_statistic
     */
    @JsonProperty("winning_numbers_statistic")
    public void setWinningNumbersStatistic(WinningNumbersStatistic winningNumbersStatistic) {
        this.winningNumbersStatistic = winningNumbersStatistic;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key replaces the earlier value, since put overwrites, so the last one
        // wins.
        this.additionalProperties.put(name, value);
    }

}
