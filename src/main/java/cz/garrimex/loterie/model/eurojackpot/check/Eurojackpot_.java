/*
 * Maps a JSON object that carries a draw date, a list of Result entries and a flag for whether
 * winnings are available. Unknown keys are kept in additionalProperties.
 */
package cz.garrimex.loterie.model.eurojackpot.check;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Eurojackpot_ {

    @JsonProperty("draw_date")
    private java.lang.String drawDate;
    /**
     * Starts as an empty list, so a missing results key reads as empty. An explicit null in the
     * JSON is passed to setResults and replaces the list with null.
     */
    @JsonProperty("results")
    private List<Result> results = new ArrayList<Result>();
    /**
     * A primitive boolean: it is false when the key is absent, and it is always written out.
     */
    @JsonProperty("winnings_available")
    private boolean winningsAvailable;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("draw_date")
    public java.lang.String getDrawDate() {
        return drawDate;
    }

    @JsonProperty("draw_date")
    public void setDrawDate(java.lang.String drawDate) {
        this.drawDate = drawDate;
    }

    @JsonProperty("results")
    public List<Result> getResults() {
        return results;
    }

    @JsonProperty("results")
    public void setResults(List<Result> results) {
        this.results = results;
    }

    /**
     * The is-prefixed getter still maps to winnings_available because of its JsonProperty.
     */
    @JsonProperty("winnings_available")
    public boolean isWinningsAvailable() {
        return winningsAvailable;
    }

    @JsonProperty("winnings_available")
    public void setWinningsAvailable(boolean winningsAvailable) {
        this.winningsAvailable = winningsAvailable;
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
