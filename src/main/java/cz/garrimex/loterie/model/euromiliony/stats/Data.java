/*
 * Root of the statistics model: it maps the key winning_numbers_statistic to a
 * WinningNumbersStatistic, which holds a Euromiliony, which holds the pool1 and pool2 lists. Every
 * getter along that path creates and stores a missing level, so calling
 * getWinningNumbersStatistic().getEuromiliony().getPool1() on a fresh Data returns an empty list
 * instead of failing.
 */
package cz.garrimex.loterie.model.euromiliony.stats;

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

    @JsonProperty("winning_numbers_statistic")
    public WinningNumbersStatistic getWinningNumbersStatistic() {
        // The field starts null, so the first read has the side effect of attaching a new, empty
        // statistic object.
        if (winningNumbersStatistic == null)
            winningNumbersStatistic = new WinningNumbersStatistic();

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

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
