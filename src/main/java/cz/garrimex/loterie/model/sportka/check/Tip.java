/*
 * Maps an integer "column", a "numbers" list, and nested "prizes" and "matching_numbers" objects;
 * other members go to a map and are written back. In Tip_, by contrast, the matches are a plain
 * integer list rather than a MatchingNumbers object, and there is a single Prize_ instead of
 * Prizes.
 */
package cz.garrimex.loterie.model.sportka.check;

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
public class Tip {

    /**
     * Both nested objects start null and are omitted from output by NON_NULL until set.
     */
    @JsonProperty("prizes")
    private Prizes prizes;
    @JsonProperty("column")
    private int column;
    @JsonProperty("matching_numbers")
    private MatchingNumbers matchingNumbers;
    /**
     * Starts empty, so an absent "numbers" member gives an empty list, not null.
     */
    @JsonProperty("numbers")
    private List<Integer> numbers = new ArrayList<Integer>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("prizes")
    public Prizes getPrizes() {
        return prizes;
    }

    @JsonProperty("prizes")
    public void setPrizes(Prizes prizes) {
        this.prizes = prizes;
    }

    @JsonProperty("column")
    public int getColumn() {
        return column;
    }

    @JsonProperty("column")
    public void setColumn(int column) {
        this.column = column;
    }

    @JsonProperty("matching_numbers")
    public MatchingNumbers getMatchingNumbers() {
        return matchingNumbers;
    }

    @JsonProperty("matching_numbers")
    public void setMatchingNumbers(MatchingNumbers matchingNumbers) {
        this.matchingNumbers = matchingNumbers;
    }

    @JsonProperty("numbers")
    public List<Integer> getNumbers() {
        return numbers;
    }

    /**
     * Replaces the list with the caller's own reference, without copying it.
     */
    @JsonProperty("numbers")
    public void setNumbers(List<Integer> numbers) {
        this.numbers = numbers;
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
