/*
 * Maps a tip JSON object with a single Prize, the matching numbers as a list of integers and a
 * Numbers object. Unknown keys are kept in additionalProperties.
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
public class Tip_ {

    /**
     * prize and numbers stay null when absent, and NON_NULL then omits them from the output.
     */
    @JsonProperty("prize")
    private Prize prize;
    /**
     * Starts empty, so a missing matching_numbers key reads as no matches. Because the elements
     * are boxed Integers, a null inside the JSON array is kept as a null element.
     */
    @JsonProperty("matching_numbers")
    private List<Integer> matchingNumbers = new ArrayList<Integer>();
    @JsonProperty("numbers")
    private Numbers numbers;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("prize")
    public Prize getPrize() {
        return prize;
    }

    @JsonProperty("prize")
    public void setPrize(Prize prize) {
        this.prize = prize;
    }

    @JsonProperty("matching_numbers")
    public List<Integer> getMatchingNumbers() {
        return matchingNumbers;
    }

    /**
     * Stores the caller's list as given, so later changes to that list show here.
     */
    @JsonProperty("matching_numbers")
    public void setMatchingNumbers(List<Integer> matchingNumbers) {
        this.matchingNumbers = matchingNumbers;
    }

    @JsonProperty("numbers")
    public Numbers getNumbers() {
        return numbers;
    }

    @JsonProperty("numbers")
    public void setNumbers(Numbers numbers) {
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
